/*
 * Loads an interstitial, choosing the source from two statics shared by all instances. While
 * interstitialAd is null, it requests an AdMob interstitial with InterstitialLoadCallback. Once
 * interstitialAd is set, it asks Unity Ads to load its placement unless unityAdLoaded already
 * reports a loaded ad.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;

import ads.scar.InterstitialLoadCallback;

public final class InterstitialAdLoader {
    public static InterstitialAd interstitialAd = null;
    public static boolean unityAdLoaded = false;
    public final Context context;

    public InterstitialAdLoader(Context context1) {
        this.context = context1;
    }

    public final void loadInterstitial() {
        if (this.context != null) {
            try {
                // Only the AdMob path runs while interstitialAd is null; Unity is not tried in
                // that case.
                if (interstitialAd == null) {
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(this.context, AppData.interstitialAdUnit, request, new InterstitialLoadCallback(this, 2));
                } else {
                    try {
                        // The flag is set by UnityAdsLoadCallback, so a failed load sets it back
                        // to false and lets the next call try again.
                        if (!unityAdLoaded) UnityAds.load(AppData.unityInterstitialPlacement, new UnityAdsLoadCallback());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
