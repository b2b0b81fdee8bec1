/*
 * Shows the status player once an interstitial ad closes. onAdDismissedFullScreenContent starts a
 * new interstitial load, replaces the contents of the shared StatusSaverActivity.whatsAppStatuses
 * with the source fragment's statusItems, then starts Play_Activity_Above with that fragment's
 * currentPath and the stored position. The shared list must be filled before startActivity,
 * because the player receives only the path and index as extras. onAdShowedFullScreenContent runs
 * earlier, when the ad appears, and drops the static InterstitialAdLoader.interstitialAd
 * reference.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import player.AdHolder;
import app.ui.click.ClickHandler;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import ads.InterstitialAdLoader;

/**
 * Ad callback that opens the player after an interstitial closes. mode picks the source fragment:
 * 0 StatusFragment, 1 WhatsAppBusinessFragment, 2 WhatsAppFragment, any other value
 * DocumentFragment. Every mode except 1 needs the holder to be a ClickHandler; mode 1 needs StatusTapHandler.
 * A mismatch throws ClassCastException, which is only logged, and the player is not opened.
 */
public final class AdDismissHandler extends FullScreenContentCallback {

    /**
     * Chooses which cast chain reaches the fragment; values other than 0, 1 and 2 take the default
     * branch.
     */
    public final int mode;
    public final AdHolder holder;
    public final View view;
    /**
     * Passed unchanged as the "myAdapterpos" extra; it is not checked here against the size of the
     * copied list.
     */
    public final int position;

    public AdDismissHandler(AdHolder adHolder, View v, int pos, int mode) {
        this.mode = mode;
        holder = adHolder;
        view = v;
        position = pos;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // All four branches run the same steps in the same order. Only the holder cast and the
        // fragment class differ.
        switch (mode) {
            case 0:
                // The superclass callback runs before the work and outside the try, so it runs
                // even when a cast below fails.
                super.onAdDismissedFullScreenContent();
                try {
                    // The new load shares the try with the player launch. If the loader
                    // constructor or loadInterstitial throws, the player is not opened.
                    new InterstitialAdLoader(view.getContext()).loadInterstitial();
                    Intent intent = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent.putExtra("path", ((StatusFragment) ((ClickHandler) holder).target).currentPath);
                    // clear() then addAll() changes the contents of the one shared list rather
                    // than replacing the list object, so every reader of that static sees the new
                    // items.
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((StatusFragment) ((ClickHandler) holder).target).statusItems);
                    intent.putExtra("myAdapterpos", position);
                    ((StatusFragment) ((ClickHandler) holder).target).startActivity(intent);
                } catch (Exception e) {
                    // The exception is only printed. There is no retry and no fallback screen, so
                    // the user stays on the grid.
                    e.printStackTrace();
                }
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                try {
                    new InterstitialAdLoader(view.getContext()).loadInterstitial();
                    Intent intent2 = new Intent(view.getContext(), Play_Activity_Above.class);
                    // Mode 1 reaches its fragment through StatusTapHandler.F rather than ClickHandler.target.
                    intent2.putExtra("path", ((WhatsAppBusinessFragment) ((StatusTapHandler) holder).F).currentPath);
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppBusinessFragment) ((StatusTapHandler) holder).F).statusItems);
                    intent2.putExtra("myAdapterpos", position);
                    ((WhatsAppBusinessFragment) ((StatusTapHandler) holder).F).startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                try {
                    new InterstitialAdLoader(view.getContext()).loadInterstitial();
                    Intent intent3 = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent3.putExtra("path", ((WhatsAppFragment) ((ClickHandler) holder).target).currentPath);
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppFragment) ((ClickHandler) holder).target).statusItems);
                    intent3.putExtra("myAdapterpos", position);
                    ((WhatsAppFragment) ((ClickHandler) holder).target).startActivity(intent3);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            default:
                super.onAdDismissedFullScreenContent();
                try {
                    new InterstitialAdLoader(view.getContext()).loadInterstitial();
                    Intent intent4 = new Intent(view.getContext(), Play_Activity_Above.class);
                    intent4.putExtra("path", ((DocumentFragment) ((ClickHandler) holder).target).currentPath);
                    StatusSaverActivity.whatsAppStatuses.clear();
                    StatusSaverActivity.whatsAppStatuses.addAll(((DocumentFragment) ((ClickHandler) holder).target).statusItems);
                    intent4.putExtra("myAdapterpos", position);
                    ((DocumentFragment) ((ClickHandler) holder).target).startActivity(intent4);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Every mode does the same thing. Right after the ad appears,
        // InterstitialAdLoader.interstitialAd reads null.
        switch (mode) {
            case 0:
                InterstitialAdLoader.interstitialAd = null;
                return;
            case 1:
                InterstitialAdLoader.interstitialAd = null;
                return;
            case 2:
                InterstitialAdLoader.interstitialAd = null;
                return;
            default:
                InterstitialAdLoader.interstitialAd = null;
                return;
        }
    }
}
