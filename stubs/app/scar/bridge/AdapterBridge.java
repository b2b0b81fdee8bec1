/* Stand-in for Unity Ads SCAR v2100's SignalsCollector. */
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
