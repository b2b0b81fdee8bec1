/*
 * Follows a Unity interstitial started from the favorites screen. When playback starts, it clears
 * the shared unityAdLoaded flag, so tap handlers stop choosing Unity until that flag is set again.
 * When playback completes, a new InterstitialAdLoader built on the application context loads the
 * next interstitial. Clicks and show failures are ignored.
 */
package cc;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import ads.InterstitialAdLoader;
import com.jaltenor.indonesia.f.Favorite_Activity_F;

public final class FavoriteUnityAdListener implements IUnityAdsShowListener {
    public final Favorite_Activity_F activity;

    public FavoriteUnityAdListener(Favorite_Activity_F favoriteActivityF) {
        this.activity = favoriteActivityF;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            // An exception from creating the loader or starting the load is printed and swallowed,
            // so the callback always returns normally.
            new InterstitialAdLoader(this.activity.getApplicationContext()).loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
        // Cleared as soon as the ad begins, so a tap arriving during playback cannot try to show
        // the same Unity ad again.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
