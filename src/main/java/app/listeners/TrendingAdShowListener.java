/*
 * Follows a Unity interstitial that TrendingItemListener shows on the trending tab. When the ad
 * completes or fails to show, it starts loading the next interstitial and opens the player at the
 * tapped position.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.p.FragmentTrending_P;

import ads.InterstitialAdLoader;

public final class TrendingAdShowListener implements IUnityAdsShowListener {

    public final FragmentTrending_P fragment;

    public TrendingAdShowListener(FragmentTrending_P fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnityAdsShowClick(String s) {

    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        try {
            new InterstitialAdLoader(fragment.rootView.getContext()).loadInterstitial();
            // fragment.scrollPosition is written by TrendingItemListener before the ad shows, so
            // the video the user tapped is the one that opens.
            fragment.openPlayer(fragment.scrollPosition);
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
        // Clearing the flag at the start stops further taps from picking the Unity branch for an
        // ad already in use.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
