/*
 * Handles clicks on a row of FavoriteAdapter's list, and the type given at construction picks the
 * action. Type 0 counts the click in AppData.pageIndex and opens the row's item in the player, but
 * once the count passes AppData.adStartPosition it tries an interstitial, a Unity ad or a custom
 * ad first. Any other type opens a dialog with delete and cancel buttons. Shared state lives on
 * the Favorite_Activity_P reached through the adapter's host, whose position, progressDialog and
 * customAdsLayout fields are written here.
 */
package app.videolist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.RandomUtil;
import listeners.AdCloseListener;
import app.listeners.FavoriteAdShowListener;
import app.textfield.CancelDialogListener;
import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.Favorite_Activity_P;

import java.util.Objects;
import java.util.Random;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int type;
    public final FavoriteAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    /**
     * The video argument is not stored; the row is found at click time through the holder's
     * current adapter position.
     */
    public FavoriteClickListener(FavoriteAdapter adapter, VideoColumname video, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        RecyclerView.ViewHolder holder = this.holder;
        FavoriteAdapter adapter = this.adapter;
        switch (type) {
            case 0: {
                StatusTapHandler host = adapter.host;
                int position = holder.getAdapterPosition();
                try {
                    // Rows whose item has view type 1 ignore the click. A failed lookup is only
                    // logged, for example position -1 (RecyclerView.NO_POSITION) for a detached
                    // holder, and the click goes on.
                    if (((VideoColumname) ((Favorite_Activity_P) host.F).items.get(position)).getViewtype() == 1) {
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Object hostObject = host.F;
                Favorite_Activity_P activity = (Favorite_Activity_P) hostObject;
                // Every openPlayer call below is passed this stored field, not the local value.
                activity.position = position;
                AppData.pageIndex += 1;
                // The counter grows on every open and is reset to 0 only when an ad is chosen.
                // With adStartPosition 2, clicks make it 1, 2 and 3, and the third click is the
                // first to try an ad.
                if (AppData.pageIndex > AppData.adStartPosition) {
                    // Ad sources are tried in order: the loaded interstitial, then the Unity
                    // placement, then a custom ad built from AppData.customAdItems.
                    if (InterstitialAdLoader.interstitialAd != null) {
                        // After this reset the next ad waits for another adStartPosition + 1
                        // clicks.
                        AppData.pageIndex = 0;
                        InterstitialAdLoader.interstitialAd.show((Favorite_Activity_P) host.F);
                        InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(host, 11));
                    } else if (InterstitialAdLoader.unityAdLoaded) {
                        AppData.pageIndex = 0;
                        FavoriteAdShowListener adShowListener = new FavoriteAdShowListener(host);
                        UnityAds.show((Favorite_Activity_P) host.F, AppData.unityInterstitialPlacement, adShowListener);
                    } else {
                        try {
                            // Custom ads need a non-null list and adsEnabledFlag equal to "true"
                            // in any letter case; otherwise the player opens straight away.
                            if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                                // The custom ad also needs the target layout and at least one
                                // entry. Without them the player opens and pageIndex stays past
                                // the threshold, so the next click tries ads again.
                                if (((Favorite_Activity_P) host.F).customAdsLayout != null && !AppData.customAdItems.isEmpty()) {
                                    AppData.pageIndex = 0;
                                    int adIndex = 0;
                                    // Every field filled below reads this same entry of
                                    // customAdItems.
                                    adIndex += RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                                    // The ad view is inflated with no parent and is attached only
                                    // after its fields are filled.
                                    View adView = ((LayoutInflater) ((Favorite_Activity_P) host.F).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_interstitial_ad, null);
                                    com.bumptech.glide.Glide.with((Favorite_Activity_P) host.F).load(((CustomadsColumname) AppData.customAdItems.get(adIndex)).getIcon()).into((ImageView) adView.findViewById(R.id.img_icon));
                                    ((TextView) adView.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(adIndex)).getAppname());
                                    ((TextView) adView.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(adIndex)).getDes());
                                    com.bumptech.glide.Glide.with((Favorite_Activity_P) host.F).load(((CustomadsColumname) AppData.customAdItems.get(adIndex)).getIconbig()).into((ImageView) adView.findViewById(R.id.img_big_img));
                                    // The install button gets the chosen index with code 12, and
                                    // the close button gets code 17 at the end. Old content is
                                    // removed first, so the layout holds one ad view. This branch
                                    // does not call openPlayer itself.
                                    View closeButton = adView.findViewById(R.id.btn_close);
                                    ((Button) adView.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(adIndex)).getAction());
                                    ((Button) adView.findViewById(R.id.btninstall)).setOnClickListener(new com.google.android.material.datepicker.IndexedClickListener(host, adIndex, 12));
                                    ((Favorite_Activity_P) host.F).customAdsLayout.removeAllViews();
                                    ((Favorite_Activity_P) host.F).customAdsLayout.addView(adView);
                                    ((Favorite_Activity_P) host.F).customAdsLayout.setVisibility(View.VISIBLE);

                                    closeButton.setOnClickListener(new AdCloseListener(host, 17));
                                } else {
                                    try {
                                        ((Favorite_Activity_P) host.F).openPlayer(((Favorite_Activity_P) host.F).position);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {

                                try {
                                    ((Favorite_Activity_P) host.F).openPlayer(((Favorite_Activity_P) host.F).position);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            // An exception in the custom-ad path outside the inner tries is only
                            // logged, and this click then calls no openPlayer.
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // Below the threshold the player opens at once.
                    try {
                        ((Favorite_Activity_P) host.F).openPlayer(((Favorite_Activity_P) host.F).position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


                break;
            }
            // Each click builds a new dialog and stores it in the activity's progressDialog field,
            // replacing any earlier one.
            default: {
                StatusTapHandler host = adapter.host;
                // The position read here goes to the delete button's listener with code 1, so that
                // listener gets the row as it was when the dialog opened.
                int position = holder.getAdapterPosition();
                try {
                    ((Favorite_Activity_P) host.F).progressDialog = new Dialog((Favorite_Activity_P) host.F);
                    ((Favorite_Activity_P) host.F).progressDialog.setCancelable(true);
                    Window window = ((Favorite_Activity_P) host.F).progressDialog.getWindow();
                    // A dialog without a window throws here; the catch below logs it, and the
                    // dialog is not shown.
                    Objects.requireNonNull(window);
                    // Colour 0 is fully transparent, so only the dialogfvrt layout's own drawing
                    // shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    ((Favorite_Activity_P) host.F).progressDialog.setContentView(R.layout.dialogfvrt);
                    View deleteButton = ((Favorite_Activity_P) host.F).progressDialog.findViewById(R.id.delete_btn);
                    View cancelButton = ((Favorite_Activity_P) host.F).progressDialog.findViewById(R.id.cancel_btn);
                    deleteButton.setOnClickListener(new ActionClickListener(host, position, 1));
                    cancelButton.setOnClickListener(new CancelDialogListener(host, 5));
                    ((Favorite_Activity_P) host.F).progressDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
