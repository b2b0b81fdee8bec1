/*
 * Follows a Unity interstitial shown from the favorites screen. When the ad completes, or fails to
 * show, it starts loading the next interstitial and then opens the player at the position held by
 * the activity. host.F is cast to Favorite_Activity_P for both steps, and any exception there is
 * only logged.
 */
package app.listeners;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.p.Favorite_Activity_P;

import ads.InterstitialAdLoader;

public final class FavoriteAdShowListener implements IUnityAdsShowListener {
    public final StatusTapHandler host;

    public FavoriteAdShowListener(StatusTapHandler host) {
        this.host = host;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        try {
            new InterstitialAdLoader(((Favorite_Activity_P) host.F).getApplicationContext()).loadInterstitial();
            ((Favorite_Activity_P) host.F).openPlayer(((Favorite_Activity_P) host.F).position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(s, null);
    }

    @Override
    public final void onUnityAdsShowStart(String s) {
        // Resetting the shared flag when the ad starts means item taps skip the Unity branch until
        // the flag is set true again.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
