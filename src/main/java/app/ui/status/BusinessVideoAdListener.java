/*
 * After an ad finishes playing or fails to show, this triggers a new interstitial load and opens
 * Play_Activity_Below for the tapped business video. It passes the fragment's path and
 * adapterPosition as extras, after first replacing the contents of
 * StatusSaverActivity.businessStatuses with the fragment's statusList. The BusinessVideoFragment
 * is read from the F field of the given StatusTapHandler each time, so the field values at that
 * moment are what get sent.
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
 * Show listener for the business video list. Completion, a failure to show and start do work;
 * click is ignored.
 */
public final class BusinessVideoAdListener implements IUnityAdsShowListener {
    public final View view;

    /**
     * Its F field must hold a BusinessVideoFragment; any other type makes every cast below throw.
     */
    public final StatusTapHandler fragmentHolder;

    public BusinessVideoAdListener(StatusTapHandler businessVideoFragment, View view) {
        this.fragmentHolder = businessVideoFragment;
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
            intent0.putExtra("path", ((BusinessVideoFragment) holder.F).path);
            intent0.putExtra("myAdapterpos", ((BusinessVideoFragment) holder.F).adapterPosition);
            ArrayList arrayList = StatusSaverActivity.businessStatuses;
            // Clearing first means the static list holds exactly this fragment's items when the
            // player starts.
            arrayList.clear();
            arrayList.addAll(((BusinessVideoFragment) holder.F).statusList);
            ((BusinessVideoFragment) holder.F).startActivity(intent0);
        } catch (Exception e0) {
            // Errors are printed and swallowed, so a failure leaves the user on the list.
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
