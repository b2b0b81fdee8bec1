/*
 * Opens the saved-status player once an interstitial is done. It queues the next ad, then starts
 * Play_Activity_Save with the fragment's file path and selected position. The fragment is reached
 * through the SavedListUpdater held by the StatusTapHandler. The saved list is handed over by
 * copying SavedStatusFragment.savedFiles into StatusSaverActivity.savedStatuses before the
 * activity starts.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Save;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import ads.InterstitialAdLoader;

/**
 * A completed Unity ad, or one that fails to show, leads on to the saved item. A clicked ad does
 * nothing.
 */
public final class SaveAdShowListener implements IUnityAdsShowListener {
    public final StatusTapHandler task;
    public final View view;

    public SaveAdShowListener(StatusTapHandler task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public final void onUnityAdsShowClick(String s) {
    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState state) {
        View view = this.view;
        StatusTapHandler task = this.task;
        try {
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(view.getContext());
            interstitialAdLoader.loadInterstitial();
            Intent intent = new Intent(view.getContext(), Play_Activity_Save.class);
            // If the handler does not carry a SavedListUpdater, this cast throws and the catch
            // leaves the tap with no effect.
            intent.putExtra("path", ((SavedListUpdater) task.F).fragment.filePath);
            intent.putExtra("myAdapterpos", ((SavedListUpdater) task.F).fragment.selectedPosition);
            StatusSaverActivity.savedStatuses.clear();
            // Filled before startActivity, so the player is launched with the list already in
            // place.
            StatusSaverActivity.savedStatuses.addAll(SavedStatusFragment.savedFiles);
            ((SavedListUpdater) task.F).fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String s1) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(s, null);
    }

    @Override
    public final void onUnityAdsShowStart(String s) {
        // Cleared when the ad starts, so code reading the shared flag sees no ad ready once this
        // one is on screen.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
