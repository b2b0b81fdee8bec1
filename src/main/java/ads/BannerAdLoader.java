/*
 * Keeps the four banner layouts and starts an AdMob banner request, passing this loader to the
 * listener so later callbacks can change which container is shown. adShown is one static flag for
 * all instances. Each new loader resets it to false, and BannerLoadListener sets it to true once a
 * banner or custom ad is on screen. Any exception thrown while setting up the request is printed
 * and not passed on.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdMobBannerListener;
import com.jaltenor.indonesia.AppData;

public final class BannerAdLoader {
    /**
     * Static, so a later constructor call clears a value set through an earlier loader.
     */
    public static boolean adShown;
    public final Activity activity;
    public final RelativeLayout bannerArea, unityContainer, customContainer, admobContainer;
    public final Context context;

    public BannerAdLoader(Activity activity, Context context, RelativeLayout bannerArea, RelativeLayout customContainer, RelativeLayout admobContainer, RelativeLayout unityContainer) {
        this.context = context;
        this.bannerArea = bannerArea;
        this.admobContainer = admobContainer;
        this.customContainer = customContainer;
        this.activity = activity;
        this.unityContainer = unityContainer;
        adShown = false;
    }

    /**
     * Hides all banner views and starts loading an AdMob banner.
     */
    public final void loadBannerAd() {
        // With a null context the method does nothing at all: no views are hidden and no request
        // is made.
        if (this.context != null) {
            try {
                // Everything starts hidden, so no old banner stays on screen while the new request
                // is pending; only a listener makes views visible again.
                this.bannerArea.setVisibility(View.GONE);
                this.customContainer.setVisibility(View.GONE);
                this.admobContainer.setVisibility(View.GONE);
                this.unityContainer.setVisibility(View.GONE);
                AdView adView = new AdView(this.context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AppData.bannerAdUnit);
                AdRequest adRequest = new AdRequest.Builder().build();
                // The listener is given this loader, which gives it access to the containers it
                // has to show or hide.
                adView.setAdListener(new AdMobBannerListener(this, 1, adView));
                adView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
