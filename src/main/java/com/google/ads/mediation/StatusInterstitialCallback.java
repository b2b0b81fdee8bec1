/*
 * Bridges a closed full-screen ad back to the status-opening path for the status lists that gate
 * ads on taps. The constructor captures the tap handler, the tapped view and the list kind. When
 * the ad is dismissed, a new Unity show listener for that kind is built around the same handler
 * and view, and its completion method is invoked directly. Opening after either network's ad
 * therefore goes through one code path.
 */
package com.google.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.measurement.StatusTapHandler;

import ads.InterstitialAdLoader;
import app.status.SaveAdShowListener;
import app.ui.click.ClickHandler;
import app.ui.status.BusinessImageAdListener;
import app.ui.status.BusinessVideoAdListener;
import app.ui.status.ImageUnityAdListener;
import app.ui.status.WhatsAppImageAdListener;

/**
 * Interstitial shown before a status opens: once it is closed, the status opens as after the
 * Unity ad of the same list. Kinds 3 (WhatsApp images) and 5 (WhatsApp videos) come from a
 * ClickHandler, 20 (saved), 21 (Business images) and 22 (Business videos) from an StatusTapHandler.
 */
public final class StatusInterstitialCallback extends FullScreenContentCallback {
    public final Object holder;
    public final View view;
    public final int kind;

    public StatusInterstitialCallback(Object holder, View view, int kind) {
        this.holder = holder;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clears the shared slot as soon as the ad is on screen, so a later tap in gate finds it
        // null and cannot show the same single-use interstitial twice.
        InterstitialAdLoader.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The Unity listener's completion method runs with null placement and state, because the
        // ad here was not a Unity ad. Only the listener's follow-up action is wanted.
        switch (kind) {
            case 3: new WhatsAppImageAdListener((ClickHandler) holder, view).onUnityAdsShowComplete(null, null); break;
            case 5: new ImageUnityAdListener((ClickHandler) holder, view).onUnityAdsShowComplete(null, null); break;
            case 20: new SaveAdShowListener((StatusTapHandler) holder, view).onUnityAdsShowComplete(null, null); break;
            case 21: new BusinessImageAdListener((StatusTapHandler) holder, view).onUnityAdsShowComplete(null, null); break;
            // Covers kind 22 and any kind not listed above.
            default: new BusinessVideoAdListener((StatusTapHandler) holder, view).onUnityAdsShowComplete(null, null);
        }
    }
}
