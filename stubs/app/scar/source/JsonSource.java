/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.scar.source;

/** A JSON text. */
public final class JsonSource {
    public final String json;

    public JsonSource(String json) {
        this.json = json;
    }
}
