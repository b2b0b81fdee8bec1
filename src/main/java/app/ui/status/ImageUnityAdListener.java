/*
 * Reacts to a Unity Ads show for an image status. Start clears the shared loaded flag. Completion
 * and a show failure both take the same path: it queues a new interstitial load, copies the
 * fragment's status list into StatusSaverActivity.businessStatuses, and opens Play_Activity_Below
 * with the fragment's path and position. The view supplies the context, and fragmentHolder's
 * target must be an ImageStatusFragment for the hand-off to work.
 */
package app.ui.status;

import android.content.Intent;
import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import java.util.ArrayList;

import ads.InterstitialAdLoader;
import app.ui.click.ClickHandler;

/**
 * Show listener for the WhatsApp video list. Completion, a failure to show and start do work;
 * click is ignored.
 */
public final class ImageUnityAdListener implements IUnityAdsShowListener {
    /**
     * Only its context is read, for the ad loader and for the intent.
     */
    public final View view;
    /**
     * Its target is cast to ImageStatusFragment on every use, and that fragment supplies path,
     * adapterPosition, statusList and the startActivity call.
     */
    public final ClickHandler fragmentHolder;

    public ImageUnityAdListener(ClickHandler whatsAppImageFragment, View view) {
        this.fragmentHolder = whatsAppImageFragment;
        this.view = view;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs on every completion state. It queues the next interstitial load first, then builds
        // the Play_Activity_Below intent from the fragment's path and adapter position.
        View view = this.view;
        ClickHandler holder = this.fragmentHolder;
        try {
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(view.getContext());
            interstitialAdLoader.loadInterstitial();
            // The intent is built only after loadInterstitial returns, so an exception in the
            // loader also skips opening the player.
            Intent intent0 = new Intent(view.getContext(), Play_Activity_Below.class);
            intent0.putExtra("path", ((ImageStatusFragment) holder.target).path);
            intent0.putExtra("myAdapterpos", ((ImageStatusFragment) holder.target).adapterPosition);
            // Writes the same businessStatuses list the business listeners use. Clearing it first
            // leaves only this fragment's statuses.
            ArrayList arrayList = StatusSaverActivity.businessStatuses;
            arrayList.clear();
            arrayList.addAll(((ImageStatusFragment) holder.target).statusList);
            ((ImageStatusFragment) holder.target).startActivity(intent0);
        } catch (Exception e0) {
            // A target that is not a WhatsAppImageFragment, or a null statusList, ends up here and
            // is only logged.
            e0.printStackTrace();
        }
    }

    /**
     * Passes a null state, which the completion path never reads, so a failed show behaves exactly
     * like a completed one.
     */
    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // Cleared when showing starts, before completion queues the next load.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
