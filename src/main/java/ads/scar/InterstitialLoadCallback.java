/*
 * Handles interstitial load results for owner types chosen by kind. For ad holders (kinds 0 and
 * 1), a loaded ad gets the holder's full-screen callback, is stored on the holder's ScarAd and is
 * announced to the handler and any stored listener; a failure goes to the handler. For any other
 * kind, the ad is kept in InterstitialAdLoader's static field. A failure there switches the app's
 * ad unit ids to their alternates when ads are enabled, and may fall back to a Unity Ads
 * interstitial.
 */
package ads.scar;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.Application;

import ads.InterstitialAdLoader;
import ads.UnityAdsLoadCallback;

import scaradapter.AdEventListener;

import scaralt.RewardedAdHolderAlt;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    // Selects the owner type: 0 and 1 are ad holders, anything else is the app's interstitial loader
    public final int kind;

    public InterstitialLoadCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Does the real load handling; onAdLoaded sends every kind here.
     */
    public final void handleLoaded(InterstitialAd interstitialAd) {
        switch (kind){
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;
                super.onAdLoaded(interstitialAd);

                owner.handler.onAdLoaded();
                // Attached before the ad is stored, so any later show reports through the holder's
                // FullScreenCallback.
                interstitialAd.setFullScreenContentCallback(owner.showCallback);

                // owner.ad is the ScarAd, and its ad field is what ScarAd.show reads, so the ad
                // becomes showable here.
                owner.ad.ad = interstitialAd;
                // The listener may be null if loadAd was given none, so it is checked before use.
                AdEventListener listener1 = owner.listener;
                if (listener1 != null) {
                    listener1.onAdLoaded();
                }
                break;
            }
            case 1: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;
                super.onAdLoaded(interstitialAd);

                owner.handler.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(owner.fullScreenCallback);

                owner.ad.ad = interstitialAd;
                AdEventListener listener2 = owner.listener;
                if (listener2 != null) {
                    listener2.onAdLoaded();
                }
                break;
            }
            default: {
                // A static field shared across the app; each later success replaces the previous
                // ad.
                InterstitialAdLoader.interstitialAd = interstitialAd;
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind){
            case 0: {
                handleLoaded(interstitialAd);
                break;
            }
            case 1: {
                handleLoaded(interstitialAd);
                break;
            }
            default: {
                handleLoaded(interstitialAd);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind){
            case 0: {
                InterstitialAdHolder owner = (InterstitialAdHolder) this.owner;
                super.onAdFailedToLoad(loadAdError);

                owner.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());

                break;
            }
            case 1: {
                RewardedAdHolderAlt owner = (RewardedAdHolderAlt) this.owner;
                super.onAdFailedToLoad(loadAdError);

                owner.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default: {
                InterstitialAdLoader.interstitialAd = null;
                // adsEnabled is a string flag, so only the exact text "true" triggers the switch
                // to alternate unit ids.
                if (AppData.adsEnabled.equals("true")) {
                    AppData.bannerAdUnit = AppData.bannerAdUnitAlt;
                    AppData.nativeAdUnit = AppData.nativeAdUnitAlt;
                    AppData.interstitialAdUnit = AppData.interstitialAdUnitAlt;
                    AppData.appOpenAdUnit = AppData.appOpenAdUnitAlt;
                    // The app-open reload is issued only after all four ids have been swapped.
                    Application.appOpenManager.loadAd();
                }

                try {
                    // The Unity fallback runs whether or not ads are enabled and is skipped once a
                    // Unity ad has loaded; a throw from the load is printed and swallowed.
                    if (!InterstitialAdLoader.unityAdLoaded) {
                        UnityAdsLoadCallback unityAdsLoadCallback = new UnityAdsLoadCallback();
                        UnityAds.load(AppData.unityInterstitialPlacement, unityAdsLoadCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
