/* Stand-in for Unity Ads SCAR v2100's RequestExtras. */
package app.scar.source;

/** A JSON text. */
public final class JsonSource {
    public final String json;

    public JsonSource(String json) {
        this.json = json;
    }
}
