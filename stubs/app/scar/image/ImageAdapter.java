/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.scar.image;

import com.google.android.gms.internal.measurement.m3_2;
import views.ViewUtils;

/** A SCAR signals collector over its source. */
public final class ImageAdapter extends ViewUtils {
    public final m3_2 source;

    public ImageAdapter(m3_2 source) {
        this.source = source;
    }
}
