/*
 * One listener class serves several screens, and kind chooses which owner type to cast to. Refresh
 * reloads the owning list, and a section tap starts Category_Select_P with the section's name and
 * tags. An item tap is counted in the shared AppData.pageIndex; once the count passes
 * AppData.adStartPosition, the first available ad is shown, the count resets, and the method
 * returns. Otherwise the tap opens the player directly.
 */
package app.category.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

import java.util.Random;

import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;
import app.videolist.ItemSelectListener;
import app.videolist.SectionClickListener;
import listeners.AdShowListener;
import listeners.VideoResponseCallback;
import util.RandomUtil;

/**
 * Listener shared by several screens. Kinds 1 and 6 are video taps in a category's grid and in a
 * user's grid: every few taps an ad shows first (Google, else Unity, else a custom ad that back
 * closes), then the player opens. Kinds 2, 3 and 5 reload the downloads, favourites and user
 * lists when pulled down; kind 4 opens the grid of a tapped category section.
 */
public final class GridItemListener implements ItemSelectListener, SwipeRefreshLayout.OnRefreshListener, SectionClickListener {
    public final Object owner;
    public final int kind;

    public GridItemListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // Kinds 2 and 3 pick their screens; kind 5 and any other kind fall through to the user
        // profile.
        switch (kind) {
            case 2: ((Download_Activity_P) owner).loadItems(); break;
            case 3: ((Favorite_Activity_P) owner).loadItems(); break;
            default: ((User_Profile_Visit) owner).loadVideos();
        }
    }

    @Override
    public final void onSectionSelected(SectionDataModel section) {
        app.listeners.CategoryResponseCallback callback = (app.listeners.CategoryResponseCallback) owner;
        // Starts the activity from the owner's fragment, so that fragment must be attached for
        // getContext and startActivity to work.
        callback.fragment.startActivity(new Intent(callback.fragment.getContext(), Category_Select_P.class)
                .putExtra("cat_title", section.getCat_name())
                .putExtra("tags", section.getCat_tags()));
    }

    @SuppressLint("InflateParams")
    @Override
    public final void onItemSelected(int position) {
        Activity activity;
        RelativeLayout adsLayout;
        // Kind 1 works through a category callback, and every other kind through a video callback
        // that holds the user profile. Each branch stores position on the screen because the ad
        // paths return without passing it on.
        if (kind == 1) {
            Category_Select_P category = ((CategoryResponseCallback) owner).category;
            category.position = position;
            activity = category;
            adsLayout = category.customAds;
        } else {
            User_Profile_Visit profile = ((VideoResponseCallback) owner).owner;
            profile.selectedPosition = position;
            activity = profile;
            adsLayout = profile.customAdsLayout;
        }
        // The pre-increment counts this tap first: with adStartPosition 3 and pageIndex at 3, it
        // becomes 4 and an ad is tried. The count resets only when an ad actually shows, so while
        // none is ready every later tap tries again.
        if (++AppData.pageIndex > AppData.adStartPosition) {
            // Sources are tried in a fixed order and each one that shows returns at once, so at
            // most one ad appears per tap.
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                // The callback is set before show so it is in place for the ad's full-screen
                // events; the kind passed differs by screen.
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(owner, kind == 1 ? 5 : 17));
                InterstitialAdLoader.interstitialAd.show(activity);
                return;
            }
            if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                // Each screen gets its own Unity show listener, bound to the same owner.
                IUnityAdsShowListener listener = kind == 1 ? new UnityShowHolderCallback((CategoryResponseCallback) owner) : new AdShowListener((VideoResponseCallback) owner);
                UnityAds.show(activity, AppData.unityInterstitialPlacement, listener);
                return;
            }
            // Custom ads need a non-empty list and the flag text "true" in any letter case.
            if (AppData.customAdItems != null && !AppData.customAdItems.isEmpty() && "true".equalsIgnoreCase(AppData.adsEnabledFlag)) {
                AppData.pageIndex = 0;
                int index = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                CustomadsColumname ad = (CustomadsColumname) AppData.customAdItems.get(index);
                // Inflated with no parent because it is added to adsLayout below.
                View adView = LayoutInflater.from(activity).inflate(R.layout.my_interstitial_ad, null);
                Glide.with(activity).load(ad.getIcon()).into((ImageView) adView.findViewById(R.id.img_icon));
                Glide.with(activity).load(ad.getIconbig()).into((ImageView) adView.findViewById(R.id.img_big_img));
                ((TextView) adView.findViewById(R.id.txtappname)).setText(ad.getAppname());
                ((TextView) adView.findViewById(R.id.txtdescription)).setText(ad.getDes());
                Button install = adView.findViewById(R.id.btninstall);
                install.setText(ad.getAction());
                install.setOnClickListener(new IndexedClickListener(activity, index, 6));
                // Back closes the ad and opens the player (the screen's onBackPressed).
                adView.findViewById(R.id.btn_close).setOnClickListener(v -> activity.onBackPressed());
                // Clearing first keeps an earlier custom ad from staying underneath the new one.
                adsLayout.removeAllViews();
                adsLayout.addView(adView);
                adsLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the count is still at or under the threshold, or when no ad source was
        // available.
        if (kind == 1) {
            ((CategoryResponseCallback) owner).category.openPlayer(position);
        } else {
            ((VideoResponseCallback) owner).owner.openPlayer(position);
        }
    }
}
