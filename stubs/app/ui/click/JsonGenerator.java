/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.ui.click;

import java.io.IOException;
import java.io.Writer;

/** Writes a value as text to a writer. */
public class JsonGenerator {
    public final Writer writer;

    public JsonGenerator(Writer writer, Object mode, Object source, Object extra, Object owner) {
        this.writer = writer;
    }

    public void writeValue(Object value) throws IOException {
        writer.write(String.valueOf(value));
    }

    public void finish() {
    }
}
