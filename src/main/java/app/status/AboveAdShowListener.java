/*
 * Runs once a Unity interstitial for a tapped status item is done. Whether the ad completes or
 * fails to show, it starts loading the next interstitial and opens Play_Activity_Above at the
 * tapped position. The folder path and the position go as intent extras, while the item list
 * travels through the static StatusSaverActivity.whatsAppStatuses.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import ads.InterstitialAdLoader;
import app.ui.click.ClickHandler;

public final class AboveAdShowListener implements IUnityAdsShowListener {
    public final View view;
    /**
     * Index of the tapped item, sent as the myAdapterpos extra.
     */
    public final int position;
    public final ClickHandler fragment;

    public AboveAdShowListener(ClickHandler clickHandler, View view, int position) {
        this.fragment = clickHandler;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onUnityAdsShowClick(String s) {
    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState state) {
        View view = this.view;
        ClickHandler clickHandler = this.fragment;
        try {
            // A new loader is built on each completion to queue the next ad. If the handler's
            // target is not a DocumentFragment, the casts below throw, the catch swallows the
            // error and nothing opens.
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(view.getContext());
            interstitialAdLoader.loadInterstitial();
            Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
            intent.putExtra("path", ((DocumentFragment) clickHandler.target).currentPath);
            StatusSaverActivity.whatsAppStatuses.clear();
            // The list is cleared and refilled before startActivity, so the shared list holds just
            // the fragment's current items when the player is launched.
            StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) clickHandler.target).statusItems);
            intent.putExtra("myAdapterpos", position);
            ((DocumentFragment) clickHandler.target).startActivity(intent);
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
        // Cleared as soon as this ad starts, so code reading the shared flag sees no ad ready
        // while this one is on screen.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
