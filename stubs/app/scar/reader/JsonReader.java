/* Stand-in for Unity Ads SCAR v2100's AdRequestFactory. */
package app.scar.reader;

import app.scar.source.JsonSource;

/** Reads SCAR signals from a JSON source. */
public final class JsonReader {
    public final JsonSource source;

    public JsonReader(JsonSource source) {
        this.source = source;
    }
}
