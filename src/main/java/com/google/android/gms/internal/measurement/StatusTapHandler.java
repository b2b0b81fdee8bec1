/*
 * Routes status taps through an ad gate before opening a status viewer. It also serves as a
 * download-progress, page-index and item listener, depending on kind. handleItemClick (kinds 19,
 * 21, 22) and openItem (kind 20) first store the tapped path and position on the owning fragment,
 * then call gate. gate counts taps in the static AppData.pageIndex and either shows one ad or
 * calls open at once. An ad's dismiss or completion listener receives this handler and the tapped
 * view. open copies the fragment's status list into a static list on StatusSaverActivity, then
 * starts the viewer with the path and position as extras.
 */
package com.google.android.gms.internal.measurement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.StatusInterstitialCallback;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Above;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Below;
import com.jaltenor.indonesia.wasaver.activity.Play_Activity_Save;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.InterstitialAdLoader;
import app.status.AdDismissHandler;
import app.status.PlayerUnityAdListener;
import app.status.SaveAdShowListener;
import app.status.SavedListUpdater;
import app.status.SavedStatusFragment;
import app.status.WhatsAppBusinessFragment;
import app.ui.status.BusinessImageAdListener;
import app.ui.status.BusinessImageFragment;
import app.ui.status.BusinessVideoAdListener;
import app.ui.status.BusinessVideoFragment;
import app.videolist.RowActionListener;
import app.videolist.PlayerPageViewHolder;
import downloader.DownloadProgress;
import downloader.ProgressListener;
import player.AdHolder;
import player.AdPlayListener;
import player.StatusHolder;
import saver.SavedItemListener;
import util.RandomUtil;

/**
 * Holder and listener shared by several screens; F is the object it works for. Kind 15 shows the
 * progress of the player's share-to-WhatsApp download; kind 16 carries Favorite_Activity_P to its
 * adapter's listeners; kind 17 follows the current page of Play_Activity_Above. Kinds 19 (WhatsApp
 * Business statuses of a granted tree), 20 (saved statuses), 21 and 22 (WhatsApp Business images
 * and videos from files) open a tapped status, every few taps after an ad: Google's, else Unity's,
 * else a custom one from AppData.customAdItems.
 */
public final class StatusTapHandler implements ProgressListener, StatusHolder, SavedItemListener, AdPlayListener, AdHolder {
    /**
     * The owner, cast differently by each kind, such as a fragment, a RowActionListener, a
     * SavedListUpdater or a Play_Activity_Above.
     */
    public final Object F;
    public final int kind;

    public StatusTapHandler(Object owner, int kind) {
        this.F = owner;
        this.kind = kind;
    }

    /**
     * Kind 12: the signals store of a SCAR adapter (Unity Ads internal), which holds nothing here.
     */
    public StatusTapHandler(int kind) {
        // The owner stays null, so any method that casts F must not run for this kind.
        this(null, kind);
    }

    @Override
    public final void updateProgress(DownloadProgress progress) {
        // An unknown or zero total would divide by zero. For example, 512 of 2048 bytes gives
        // 100*512/2048 = 25, shown as "25%"; the long multiply keeps large files from overflowing.
        if (progress.totalBytes <= 0) return;
        int percent = (int) (100L * progress.currentBytes / progress.totalBytes);
        // For kind 15, F is a RowActionListener whose holder is the player page row that shows the
        // bar and text.
        PlayerPageViewHolder holder = (PlayerPageViewHolder) ((RowActionListener) F).holder;
        holder.downloadProgress.setProgress(percent);
        holder.downloadText.setText(percent + "%");
    }

    @Override
    public final void setCurrentIndex(int index) {
        ((Play_Activity_Above) F).startPosition = index;
    }

    @Override
    public final void handleItemClick(View view, String path, ArrayList items, int position) {
        // The path and position are saved on the fragment before gating, so a listener that runs
        // after the ad can still read them.
        if (kind == 19) {
            ((WhatsAppBusinessFragment) F).currentPath = path;
            gate((Fragment) F, view, position);
        } else if (kind == 21) {
            BusinessImageFragment fragment = (BusinessImageFragment) F;
            fragment.path = path;
            fragment.adapterPosition = position;
            gate(fragment, view, position);
        } else {
            BusinessVideoFragment fragment = (BusinessVideoFragment) F;
            fragment.path = path;
            fragment.adapterPosition = position;
            gate(fragment, view, position);
        }
    }

    @Override
    public final void openItem(View view, String path, List files, int position) {
        // Kind 20 reaches the saved-status fragment through the SavedListUpdater owner.
        SavedStatusFragment fragment = ((SavedListUpdater) F).fragment;
        fragment.filePath = path;
        fragment.selectedPosition = position;
        gate(fragment, view, position);
    }

    /**
     * Counts the tap; past AppData.adStartPosition an ad shows first and the status opens when it
     * is closed, else the status opens now.
     */
    @SuppressLint("InflateParams")
    private void gate(Fragment fragment, View view, int position) {
        Activity activity = fragment.getActivity();
        // The counter is shared by every list. With adStartPosition 3, taps 1 to 3 open directly,
        // and tap 4 tries an ad and resets to 0 only if an ad is actually shown. If no ad is
        // available, the count stays high, so each later tap tries again.
        if (++AppData.pageIndex > AppData.adStartPosition) {
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                // Kind 19 uses its own dismiss handler with the position; the other kinds reopen
                // through StatusInterstitialCallback.
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(kind == 19 ? new AdDismissHandler(this, view, position, 1) : new StatusInterstitialCallback(this, view, kind));
                InterstitialAdLoader.interstitialAd.show(activity);
                return;
            }
            // Unity's interstitial is used only when no Google interstitial is loaded.
            if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                IUnityAdsShowListener listener = kind == 19 ? new PlayerUnityAdListener(position, view, this)
                        : kind == 20 ? new SaveAdShowListener(this, view)
                        : kind == 21 ? new BusinessImageAdListener(this, view) : new BusinessVideoAdListener(this, view);
                UnityAds.show(activity, AppData.unityInterstitialPlacement, listener);
                return;
            }
            // The custom ad overlay lives in StatusSaverActivity, so the fragment's activity must
            // be one.
            StatusSaverActivity saver = (StatusSaverActivity) activity;
            // Custom ads need a non-empty list and an ads-enabled flag reading "true" in any
            // letter case.
            if (AppData.customAdItems != null && !AppData.customAdItems.isEmpty() && "true".equalsIgnoreCase(AppData.adsEnabledFlag)) {
                AppData.pageIndex = 0;
                // The same index is passed to IndexedClickListener, so the install button opens
                // the link of the ad on screen.
                int index = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                CustomadsColumname ad = (CustomadsColumname) AppData.customAdItems.get(index);
                View adView = LayoutInflater.from(activity).inflate(R.layout.my_interstitial_ad, null);
                Glide.with(activity).load(ad.getIcon()).into((ImageView) adView.findViewById(R.id.img_icon));
                Glide.with(activity).load(ad.getIconbig()).into((ImageView) adView.findViewById(R.id.img_big_img));
                ((TextView) adView.findViewById(R.id.txtappname)).setText(ad.getAppname());
                ((TextView) adView.findViewById(R.id.txtdescription)).setText(ad.getDes());
                Button install = adView.findViewById(R.id.btninstall);
                install.setText(ad.getAction());
                install.setOnClickListener(new IndexedClickListener(this, index, kind));
                // Closing the overlay hides it and then opens the status. This is the only path to
                // open after a custom ad.
                adView.findViewById(R.id.btn_close).setOnClickListener(v -> {
                    saver.customAdsLayout.setVisibility(View.GONE);
                    open(fragment, view, position);
                });
                // Earlier custom ad views are removed so only one overlay is shown at a time.
                saver.customAdsLayout.removeAllViews();
                saver.customAdsLayout.addView(adView);
                saver.customAdsLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the tap count is below the threshold, or when no ad of any kind is
        // available.
        open(fragment, view, position);
    }

    private void open(Fragment fragment, View view, int position) {
        Intent intent;
        if (kind == 19) {
            intent = new Intent(view.getContext(), Play_Activity_Above.class);
            intent.putExtra("path", ((WhatsAppBusinessFragment) fragment).currentPath);
            // The viewer reads the list from a static field rather than from the intent, so the
            // list is replaced just before the viewer starts.
            StatusSaverActivity.whatsAppStatuses.clear();
            StatusSaverActivity.whatsAppStatuses.addAll(((WhatsAppBusinessFragment) fragment).statusItems);
        } else if (kind == 20) {
            intent = new Intent(view.getContext(), Play_Activity_Save.class);
            intent.putExtra("path", ((SavedStatusFragment) fragment).filePath);
            StatusSaverActivity.savedStatuses.clear();
            StatusSaverActivity.savedStatuses.addAll(SavedStatusFragment.savedFiles);
        } else {
            intent = new Intent(view.getContext(), Play_Activity_Below.class);
            StatusSaverActivity.businessStatuses.clear();
            if (kind == 21) {
                intent.putExtra("path", ((BusinessImageFragment) fragment).path);
                StatusSaverActivity.businessStatuses.addAll(((BusinessImageFragment) fragment).statusList);
            } else {
                intent.putExtra("path", ((BusinessVideoFragment) fragment).path);
                StatusSaverActivity.businessStatuses.addAll(((BusinessVideoFragment) fragment).statusList);
            }
        }
        // Every viewer also receives the tapped adapter position.
        intent.putExtra("myAdapterpos", position);
        fragment.startActivity(intent);
    }
}
