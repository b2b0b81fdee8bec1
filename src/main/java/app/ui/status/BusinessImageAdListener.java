/*
 * Runs when an ad shown through Unity Ads finishes or cannot show. It starts a fresh interstitial
 * load, copies the fragment's statusList into the static StatusSaverActivity.businessStatuses and
 * opens Play_Activity_Below with the fragment's path and adapterPosition. The fragment is reached
 * as the F field of the StatusTapHandler passed in, so that field must hold a
 * BusinessImageFragment.
 */
package app.ui.status;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import java.util.ArrayList;

import ads.InterstitialAdLoader;

/**
 * Show listener for the business image list. Completion, a failure to show and start do work;
 * click is ignored.
 */
public final class BusinessImageAdListener implements IUnityAdsShowListener {
    /**
     * Supplies the Context for both the new loader and the Intent.
     */
    public final View view;
    public final StatusTapHandler fragmentHolder;


    public BusinessImageAdListener(StatusTapHandler businessImageFragment, View view) {
        this.fragmentHolder = businessImageFragment;
        this.view = view;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        View view = this.view;
        StatusTapHandler holder = this.fragmentHolder;
        try {
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(view.getContext());
            interstitialAdLoader.loadInterstitial();
            Intent intent0 = new Intent(view.getContext(), Play_Activity_Below.class);
            intent0.putExtra("path", ((BusinessImageFragment) holder.F).path);
            intent0.putExtra("myAdapterpos", ((BusinessImageFragment) holder.F).adapterPosition);
            // The shared static list is cleared before the copy, so the player sees only this
            // fragment's items and none left from an earlier tap.
            ArrayList arrayList = StatusSaverActivity.businessStatuses;
            arrayList.clear();
            arrayList.addAll(((BusinessImageFragment) holder.F).statusList);
            ((BusinessImageFragment) holder.F).startActivity(intent0);
        } catch (Exception e0) {
            // A failed cast or any other error is only logged, and no activity opens.
            e0.printStackTrace();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
