/*
 * Reacts to a Unity Ads interstitial shown after a status tap, then opens the player on the tapped
 * item. Completion and show failure take the same path: a new interstitial load starts, the tapped
 * fragment's statusItems replace the shared StatusSaverActivity.whatsAppStatuses list, and
 * Play_Activity_Above starts with the fragment's currentPath and the tap position. Failure passes
 * a null completion state, so the completion code must not read that argument.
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

/**
 * Unity Ads show callbacks for a tapped status. Completion, or a failure to show, opens the
 * player; a click does nothing.
 */
public final class AdShowListener implements IUnityAdsShowListener {
    /**
     * owner.target is cast to WhatsAppFragment. If it is anything else, the ClassCastException is
     * caught and printed, and no player opens.
     */
    public final ClickHandler owner;
    public final View view;
    public final int position;

    public AdShowListener(ClickHandler owner, View view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState showCompletionState) {
        View view1 = view;
        ClickHandler fm = owner;
        int pos = position;
        try {
            InterstitialAdLoader adLoader = new InterstitialAdLoader(view1.getContext());
            adLoader.loadInterstitial();
            Intent intent = new Intent(view1.getContext(), Play_Activity_Above.class);
            intent.putExtra("path", ((WhatsAppFragment) fm.target).currentPath);
            // Clearing before addAll makes the shared list match statusItems in the same order, so
            // the position sent with it still names the tapped item.
            StatusSaverActivity.whatsAppStatuses.clear();
            StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) fm.target).statusItems);
            intent.putExtra("myAdapterpos", pos);
            ((WhatsAppFragment) fm.target).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError showError, String str2) {
        // The tap still goes on to its item when the ad cannot show.
        onUnityAdsShowComplete(str, null);
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
        // Marks the cached interstitial as no longer loaded as soon as it begins showing.
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
