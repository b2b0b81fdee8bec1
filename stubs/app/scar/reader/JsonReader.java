/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.scar.reader;

import app.scar.source.JsonSource;

/** Reads SCAR signals from a JSON source. */
public final class JsonReader {
    public final JsonSource source;

    public JsonReader(JsonSource source) {
        this.source = source;
    }
}
