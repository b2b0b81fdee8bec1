/*
 * Receives the load result of a Google banner built by a BannerAdLoader. On success, the banner
 * goes into the loader's AdMob container and the shared shown flag is set. On failure, a Unity
 * banner for the same activity is requested and BannerLoadListener handles its outcome.
 */
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jaltenor.indonesia.AppData;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ads.BannerAdLoader;
import ads.BannerLoadListener;

/**
 * Google banner listener. Kind 1 (BannerAdLoader): a loaded banner shows in the screen's
 * banner_admob view; a failed one falls back to a Unity banner (BannerLoadListener), then to a
 * custom banner.
 */
public final class AdMobBannerListener extends AdListener {
    public final BannerAdLoader holder;
    public final int kind;
    public final AdView adView;

    public AdMobBannerListener(BannerAdLoader holder, int kind, AdView adView) {
        this.holder = holder;
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // A View may have only one parent, so addView below would throw if the banner were still
        // attached to an earlier container.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        // Any previous banner is cleared so the container holds only this one.
        holder.admobContainer.removeAllViews();
        holder.admobContainer.addView(adView);
        holder.bannerArea.setVisibility(View.VISIBLE);
        holder.admobContainer.setVisibility(View.VISIBLE);
        // Static, so any screen can read whether a banner has been shown.
        BannerAdLoader.adShown = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // 320×50 is the standard phone banner size, and the placement id comes from AppData.
        BannerView banner = new BannerView(holder.activity, AppData.unityBannerPlacement, new UnityBannerSize(320, 50));
        banner.setListener(new BannerLoadListener(holder));
        banner.load();
    }
}
