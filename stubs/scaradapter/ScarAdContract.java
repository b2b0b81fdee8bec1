/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package scaradapter;

import android.app.Activity;

/** A SCAR ad: loaded, then shown. */
public interface ScarAdContract {
    void loadAd(AdEventListener listener);

    void show(Activity activity);
}
