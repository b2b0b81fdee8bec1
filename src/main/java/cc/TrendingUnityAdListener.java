/*
 * Follows a Unity interstitial started from the trending fragment. When playback starts, it clears
 * the shared unityAdLoaded flag, so tap handlers stop choosing Unity until that flag is set again.
 * When playback completes, it starts loading a new interstitial with a context taken from the
 * fragment's rootView. Clicks and show failures are ignored.
 */
package cc;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import ads.InterstitialAdLoader;
import com.jaltenor.indonesia.f.FragmentTrending_F;

public final class TrendingUnityAdListener implements IUnityAdsShowListener {
    public final FragmentTrending_F trending;

    public TrendingUnityAdListener(FragmentTrending_F fragmentTrendingF) {
        this.trending = fragmentTrendingF;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            // An exception from reaching rootView's context or from starting the load is printed
            // and swallowed, so completion handling always returns normally.
            new InterstitialAdLoader(this.trending.rootView.getContext()).loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
        // Cleared at playback start, so a tap arriving during playback cannot select this Unity ad
        // again.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
