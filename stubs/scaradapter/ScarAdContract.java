/* Stand-in for Unity Ads SCAR's IScarAd. */
package scaradapter;

import android.app.Activity;

/** A SCAR ad: loaded, then shown. */
public interface ScarAdContract {
    void loadAd(AdEventListener listener);

    void show(Activity activity);
}
