/*
 * Handles taps on a row of the downloads list. The list lives in a Download_Activity_P reached
 * through adapter.host.target. Kind 0 records the tapped position on the activity and bumps the
 * shared AppData.pageIndex counter. Once the counter passes adStartPosition, it shows the first
 * available ad (the loaded interstitial, a Unity ad or an in-house ad view) and leaves what
 * follows to that ad's listeners; otherwise it calls openPlayer at once. Any other kind builds a
 * delete confirmation dialog whose buttons go to DownloadDeleteClickListener and
 * CancelDialogListener.
 */
package app.videolist;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadDeleteClickListener;
import app.listeners.DownloadAdShowListener;
import app.textfield.CancelDialogListener;
import ads.scar.FullScreenCallback;
import ads.InterstitialAdLoader;
import util.RandomUtil;
import refresh.RefreshListener;
import listeners.AdCloseListener;

import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.Download_Activity_P;

import java.util.Objects;
import java.util.Random;

/**
 * Kind 0 opens a downloaded video, possibly after an interstitial ad; any other kind asks to
 * confirm deletion.
 */
public final class DownloadRowListener implements View.OnClickListener {
    /**
     * 0 selects the open path; every other value selects the delete dialog.
     */
    public final int kind;
    public final DownloadAdapter adapter;
    /**
     * Used only by the delete path, where it is handed to DownloadDeleteClickListener.
     */
    public final VideoColumname item;
    /**
     * Kept so the adapter position is read when the click happens, not when the listener was made.
     */
    public final RecyclerView.ViewHolder holder;

    public DownloadRowListener(DownloadAdapter adapter, VideoColumname item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        DownloadAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                // Can be -1 (RecyclerView.NO_POSITION) when the row is no longer in the adapter.
                int c = holder.getAdapterPosition();
                RefreshListener host = adapter.host;
                // Every cast below assumes this target is a Download_Activity_P.
                Object activity = host.target;
                try {
                    // Rows with viewtype 1 are ads and do nothing on click; a failed lookup is
                    // logged and the click goes on.
                    if (((VideoColumname) ((Download_Activity_P) activity).items.get(c)).getViewtype() == 1) {
                        // Ad rows return before pageIndex is touched, so they never count toward
                        // showing an ad.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Download_Activity_P p = (Download_Activity_P) activity;
                // The index is stored on the activity first so openPlayer and the ad paths read
                // the same value.
                p.position = c;
                // Counts opens shared across screens; once it passes adStartPosition an ad is
                // tried, and it resets to 0 only when an ad is actually shown.
                AppData.pageIndex++;
                // With adStartPosition 3, the fourth open since the last shown ad (pageIndex 4) is
                // the first to try an ad. If no ad is available, pageIndex keeps growing, so every
                // later open tries again.
                if (AppData.pageIndex > AppData.adStartPosition) {
                    // Order of preference: the loaded interstitial, then a loaded Unity ad, then
                    // an in-house ad built from AdData.customAdItems.
                    if (InterstitialAdLoader.interstitialAd != null) {
                        AppData.pageIndex = 0;
                        InterstitialAdLoader.interstitialAd.show(p);
                        // The full-screen callback, given the host, is set after show is called;
                        // this path does not open the player itself.
                        InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(host, 10));
                    } else if (InterstitialAdLoader.unityAdLoaded) {
                        AppData.pageIndex = 0;
                        DownloadAdShowListener downloadAdShowListener = new DownloadAdShowListener(host);
                        // The listener receives the host; this method opens nothing after the show
                        // call.
                        UnityAds.show((Download_Activity_P) activity, AppData.unityInterstitialPlacement, downloadAdShowListener);
                    } else {
                        try {
                            // adsEnabledFlag must be the string "true" in any letter case. A null
                            // flag throws into the outer catch, and then nothing is opened.
                            if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                                if (((Download_Activity_P) activity).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                                    AppData.pageIndex = 0;
                                    // One random index is used for every field below so icon,
                                    // name, text, image and button all describe the same ad.
                                    int customAdIndex = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                                    // The ad view is inflated without a parent, then placed in
                                    // customAdsLayout, replacing whatever it held.
                                    View inflate = ((LayoutInflater) ((Download_Activity_P) activity).getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                                    com.bumptech.glide.Glide.with((Download_Activity_P) activity).load(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                                    ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getAppname());
                                    ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getDes());
                                    com.bumptech.glide.Glide.with((Download_Activity_P) activity).load(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                                    ImageView imageView = inflate.findViewById(R.id.btn_close);
                                    ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(customAdIndex)).getAction());
                                    ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new com.google.android.material.datepicker.IndexedClickListener(host, customAdIndex, 11));
                                    ((Download_Activity_P) activity).customAdsLayout.removeAllViews();
                                    ((Download_Activity_P) activity).customAdsLayout.addView(inflate);
                                    ((Download_Activity_P) activity).customAdsLayout.setVisibility(View.VISIBLE);
                                    // Closing goes through AdCloseListener with the host; this
                                    // branch itself does not open the player.
                                    imageView.setOnClickListener(new AdCloseListener(host, 16));
                                } else {
                                    // With no ad layout or no ad entries, the player opens
                                    // directly.
                                    try {
                                        ((Download_Activity_P) activity).openPlayer(((Download_Activity_P) activity).position);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } else {
                                // Ads are disabled or there is no in-house list: the player opens
                                // directly and pageIndex is not reset.
                                try {
                                    ((Download_Activity_P) activity).openPlayer(((Download_Activity_P) activity).position);
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        } catch (Exception e4) {
                            // Any failure while building the in-house ad lands here, and the
                            // player is not opened in that case.
                            e4.printStackTrace();
                        }
                    }
                } else {
                    // Below the threshold no ad is tried and the player opens at once.
                    try {
                        ((Download_Activity_P) activity).openPlayer(((Download_Activity_P) activity).position);
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
            // A new dialog is built on every click and kept on the activity, replacing any earlier
            // one.
            default:
                VideoColumname videoColumname = this.item;
                int c2 = holder.getAdapterPosition();
                RefreshListener refreshListener = adapter.host;
                Object owner = refreshListener.target;
                try {
                    ((Download_Activity_P) owner).progressDialog = new Dialog((Download_Activity_P) owner);
                    ((Download_Activity_P) owner).progressDialog.setCancelable(true);
                    Window window = ((Download_Activity_P) owner).progressDialog.getWindow();
                    // Throws if the dialog has no window; the catch below then leaves the dialog
                    // unshown.
                    Objects.requireNonNull(window);
                    // A transparent background lets the layout's own shape show.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    ((Download_Activity_P) owner).progressDialog.setContentView(R.layout.dialogdelete);
                    // Both buttons are looked up in the dialogdelete layout; a missing id gives
                    // null, and the listener call then throws into the catch.
                    TextView textView = (TextView) ((Download_Activity_P) owner).progressDialog.findViewById(R.id.delete_btn);
                    TextView textView2 = (TextView) ((Download_Activity_P) owner).progressDialog.findViewById(R.id.cancel_btn);
                    // The delete handler gets the index and item as they were when the dialog was
                    // built.
                    textView.setOnClickListener(new DownloadDeleteClickListener(refreshListener, c2, videoColumname));
                    textView2.setOnClickListener(new CancelDialogListener(refreshListener, 4));
                    ((Download_Activity_P) owner).progressDialog.show();
                    return;
                } catch (Exception e6) {
                    // Any failure here, including a null window, leaves the dialog unshown,
                    // although it is already stored on the activity.
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
