/*
 * Follows a Unity interstitial started from the home fragment. When playback starts, it clears the
 * shared unityAdLoaded flag, so tap handlers stop choosing Unity until that flag is set again.
 * When playback completes, it starts loading a new interstitial with a context taken from the
 * fragment's rootView. Clicks and show failures are ignored.
 */
package cc;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import ads.InterstitialAdLoader;
import com.jaltenor.indonesia.f.FragmentHome_F;

public final class HomeUnityAdListener implements IUnityAdsShowListener {
    public final FragmentHome_F home;

    public HomeUnityAdListener(FragmentHome_F fragmentHomeF) {
        this.home = fragmentHomeF;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            // An exception from reaching rootView's context or from starting the load is printed
            // and swallowed.
            new InterstitialAdLoader(this.home.rootView.getContext()).loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
        // Cleared when playback begins, so a tap arriving during playback cannot pick this Unity
        // ad again.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
