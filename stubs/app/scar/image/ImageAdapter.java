/* Stand-in for a Unity Ads SCAR SignalsCollector (v1920/v1950/v2000) over its SignalsStorage. */
package app.scar.image;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import views.ViewUtils;

/** A SCAR signals collector over its source. */
public final class ImageAdapter extends ViewUtils {
    public final StatusTapHandler source;

    public ImageAdapter(StatusTapHandler source) {
        this.source = source;
    }
}
