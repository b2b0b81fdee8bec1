/*
 * Receives Unity Ads show events for a tap that reaches a WhatsAppBusinessFragment through a
 * StatusTapHandler, and then opens the player. Both completion and failure start a new
 * interstitial load, copy the fragment's statusItems into the shared
 * StatusSaverActivity.whatsAppStatuses list and start Play_Activity_Above with currentPath and the
 * position. When the show starts, InterstitialAdLoader.unityAdLoaded is cleared.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import ads.InterstitialAdLoader;

public final class PlayerUnityAdListener implements IUnityAdsShowListener {
    public final StatusTapHandler holder;
    public final View view;
    public final int position;

    /**
     * The argument order is position, view, holder. This is the reverse of ItemUnityAdListener, so
     * callers must not swap the first and last arguments.
     */
    public PlayerUnityAdListener(int i, View view, StatusTapHandler adHolder) {
        holder = adHolder;
        this.view = view;
        position = i;
    }

    @Override
    public void onUnityAdsShowClick(String unityAdsPlacementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {
        View view = this.view;
        StatusTapHandler adHolder = holder;
        try {
            new InterstitialAdLoader(view.getContext()).loadInterstitial();
            Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
            // The cast must succeed. If it does not, the exception is caught and printed, and no
            // player starts.
            intent.putExtra("path", ((WhatsAppBusinessFragment) adHolder.F).currentPath);
            StatusSaverActivity.whatsAppStatuses.clear();
            StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppBusinessFragment) adHolder.F).statusItems);
            intent.putExtra("myAdapterpos", position);
            ((WhatsAppBusinessFragment) adHolder.F).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnityAdsShowStart(String unityAdsPlacementId) {
        // Set false as soon as the ad starts, whatever the outcome of the show.
        InterstitialAdLoader.unityAdLoaded = false;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }
}
