/*
 * Reacts to a Unity interstitial's show events on the video player. Start clears the shared loaded
 * flag. Complete and failure both preload the next interstitial and re-select the player's current
 * page, so playback continues whether or not the ad appeared.
 */
package playback;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.player.PlayerActivity;

import ads.InterstitialAdLoader;
import app.ui.click.ClickHandler;

/**
 * Unity interstitial shown over the video player (owner: PlayerActivity, or the ClickHandler of
 * its pages): when it ends, the next interstitial is loaded and the current page plays again.
 */
public final class UnityAdListener implements IUnityAdsShowListener {
    public final Object owner;

    public UnityAdListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // The shared static flag reads false from the moment the loaded ad begins showing.
        InterstitialAdLoader.unityAdLoaded = false;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The owner is either the PlayerActivity itself or a ClickHandler whose target is that
        // activity; any other type makes the cast throw.
        PlayerActivity activity = owner instanceof ClickHandler ? (PlayerActivity) ((ClickHandler) owner).target : (PlayerActivity) owner;
        // The loader gets the application context rather than the activity.
        new InterstitialAdLoader(activity.getApplicationContext()).loadInterstitial();
        // Re-selecting the saved position makes that page play again.
        PlayerActivity.handlePageSelected(activity, activity.position);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The page still plays when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }
}
