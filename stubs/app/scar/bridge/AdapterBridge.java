/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.scar.bridge;

import app.scar.reader.JsonReader;
import views.ViewUtils;

/** A SCAR signals collector over its source. */
public final class AdapterBridge extends ViewUtils {
    public final JsonReader source;

    public AdapterBridge(JsonReader source) {
        this.source = source;
    }
}
