/*
 * Reacts to Unity Ads show events on behalf of the activity held by a VideoResponseCallback. When
 * an ad finishes or fails to show, it asks InterstitialAdLoader to load the next interstitial and
 * then opens the player at the activity's selectedPosition. When an ad starts showing, it clears
 * the shared static InterstitialAdLoader.unityAdLoaded flag.
 */
package listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialAdLoader;

public final class AdShowListener implements IUnityAdsShowListener {
    public final VideoResponseCallback owner;

    public AdShowListener(VideoResponseCallback instance) {
        this.owner = instance;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Exceptions from loading the next ad or opening the player are printed and swallowed, so
        // they do not reach the ad SDK's callback.
        try {
            new InterstitialAdLoader(owner.owner.getApplicationContext()).loadInterstitial();
            owner.owner.openPlayer(owner.owner.selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        InterstitialAdLoader.unityAdLoaded = false;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {}
}
