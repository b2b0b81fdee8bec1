/*
 * Follows a Unity interstitial shown from the download screen. When the ad ends, or fails to show,
 * it starts loading the next interstitial and then opens the player at the position stored on the
 * activity. host.target is cast to Download_Activity_P for each of these steps, and any exception
 * there is only logged.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.p.Download_Activity_P;

import ads.InterstitialAdLoader;
import refresh.RefreshListener;

public final class DownloadAdShowListener implements IUnityAdsShowListener {
    public final RefreshListener host;

    public DownloadAdShowListener(RefreshListener host) {
        this.host = host;
    }

    @Override
    public final void onUnityAdsShowClick(String s) {

    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            new InterstitialAdLoader(((Download_Activity_P) host.target).getApplicationContext()).loadInterstitial();
            ((Download_Activity_P) host.target).openPlayer(((Download_Activity_P) host.target).position);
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
        // Clearing the shared flag as soon as the ad starts keeps item taps from picking the Unity
        // branch again until the flag is set true elsewhere.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
