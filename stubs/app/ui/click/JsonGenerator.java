/* Stand-in for a JSON encoder context (Firebase encoders), as ClickHandler's encoder kind calls it;
 * it holds the value and encodes nothing. */
package app.ui.click;

import java.io.IOException;
import java.io.Writer;

public class JsonGenerator {
    public final Writer writer;

    public JsonGenerator(Writer writer, Object mode, Object source, Object extra, Object owner) {
        this.writer = writer;
    }

    public Object value;

    public void writeValue(Object value) throws IOException {
        this.value = value;
    }

    public void finish() {
    }
}
