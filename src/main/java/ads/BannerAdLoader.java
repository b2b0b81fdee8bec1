package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.sf0;
import com.jaltenor.indonesia.AppData;

/**
 * Holds the activity, context and four views that the banner listeners show or hide.
 */
public final class BannerAdLoader {
    /**
     * Static, so every instance shares it, and each new loader resets it to false.
     */
    public static boolean adShown;
    public final Activity activity;
    public final RelativeLayout adPlaceholder, bannerContainer, fallbackContainer, loadingView;
    public final Context context;

    public BannerAdLoader(Activity activity, Context context, RelativeLayout adPlaceholder, RelativeLayout fallback, RelativeLayout loading, RelativeLayout container) {
        this.context = context;
        this.adPlaceholder = adPlaceholder;
        this.loadingView = loading;
        this.fallbackContainer = fallback;
        this.activity = activity;
        this.bannerContainer = container;
        adShown = false;
    }

    /**
     * Hides all banner views and starts loading an AdMob banner.
     */
    public final void loadBannerAd() {
        // With a null context nothing is hidden or loaded.
        if (this.context != null) {
            try {
                // All four views are hidden first, and any later visibility is left to the ad
                // listener.
                this.adPlaceholder.setVisibility(8);
                this.fallbackContainer.setVisibility(8);
                this.loadingView.setVisibility(8);
                this.bannerContainer.setVisibility(8);
                AdView adView = new AdView(this.context);
                // AdSize.BANNER is the standard 320x50 banner.
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AppData.bannerAdUnit);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new sf0(this, 1, adView));
                adView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
