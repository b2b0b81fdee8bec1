/*
 * Receives Unity Ads show events for a tap on a StatusFragment item and then opens the player.
 * Completion and show failure take the same path: a new interstitial load starts, the fragment's
 * statusItems replace the contents of StatusSaverActivity.whatsAppStatuses, and
 * Play_Activity_Above starts at the stored position. When the show starts,
 * InterstitialAdLoader.unityAdLoaded is cleared. Clicks are ignored.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import app.ui.click.ClickHandler;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import ads.InterstitialAdLoader;

public final class ItemUnityAdListener implements IUnityAdsShowListener {

    public final ClickHandler holder;
    public final View view;
    public final int position;

    public ItemUnityAdListener(ClickHandler clickHandler, View v, int pos) {
        holder = clickHandler;
        view = v;
        position = pos;
    }

    @Override
    public void onUnityAdsShowClick(String unityAdsPlacementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {
        View view = this.view;
        ClickHandler clickHandler = holder;
        try {
            new InterstitialAdLoader(view.getContext()).loadInterstitial();
            Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
            // holder.target must be a StatusFragment. Otherwise the ClassCastException is caught
            // below and the player does not open.
            intent.putExtra("path", ((StatusFragment) clickHandler.target).currentPath);
            StatusSaverActivity.whatsAppStatuses.clear();
            StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) clickHandler.target).statusItems);
            intent.putExtra("myAdapterpos", position);
            ((StatusFragment) clickHandler.target).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnityAdsShowStart(String unityAdsPlacementId) {
        // The flag is cleared when the show starts, not when it ends. It therefore reads false for
        // the whole time the ad is on screen, and after a failure too.
        InterstitialAdLoader.unityAdLoaded = false;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }
}
