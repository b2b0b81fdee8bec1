/*
 * Handles item taps and pull-to-refresh on the favorites screen. A refresh reloads the favorites.
 * A tap increments the click counter AppData.pageIndex, which the home and trending listeners also
 * use. Once the counter exceeds AppData.adStartPosition, the tap shows one ad: the loaded
 * interstitial if there is one, otherwise a loaded Unity ad, otherwise an in-app custom ad
 * inflated into the activity's adContainer. Each of these paths resets the shared counter to zero,
 * so counting starts again on every screen.
 */
package cc;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.AdCloseListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ads.scar.FullScreenCallback;
import ads.InterstitialAdLoader;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.CustomadsColumname;

import java.util.Random;

import app.videolist.ItemAdCallback;

public final class FavoriteAdListener implements SwipeRefreshLayout.OnRefreshListener, ItemAdCallback {
    public final Favorite_Activity_F activity;

    public FavoriteAdListener(Favorite_Activity_F favoriteActivityF) {
        this.activity = favoriteActivityF;
    }

    @Override // app.videolist.ItemAdCallback
    public final void onItemClick(int i) {
        Favorite_Activity_F favoriteActivityF = this.activity;
        try {
            // Items whose categoryId is 1 neither count nor show an ad. If the index is out of
            // range, the exception is logged and the tap still counts toward the ad.
            if (((VideoItem) favoriteActivityF.favorites.get(i)).categoryId == 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Show an ad once the click counter passes the threshold
        int i3 = AppData.pageIndex + 1;
        AppData.pageIndex = i3;
        // Example with adStartPosition 3: the first three taps raise the counter to 1, 2 and 3
        // without an ad, and the fourth tap makes it 4, which passes this check.
        if (i3 > AppData.adStartPosition) {
            // The counter resets only in a branch that goes on to show something. If no ad source
            // is available, the counter stays above the threshold and the next tap tries again.
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(favoriteActivityF);
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(favoriteActivityF, 6));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                // This listener clears InterstitialAdLoader.unityAdLoaded when playback starts and
                // requests a fresh interstitial when it completes.
                FavoriteUnityAdListener unityAdListener = new FavoriteUnityAdListener(favoriteActivityF);
                UnityAds.show(favoriteActivityF, AppData.unityInterstitialPlacement, unityAdListener);
            } else {
                // Fall back to a randomly chosen in-app custom ad
                try {
                    // A custom ad needs a non-null, non-empty ad list, adsEnabledFlag equal to
                    // "true" ignoring case, and a container to draw into. Otherwise the method
                    // returns with the counter still above the threshold.
                    if (AppData.customAdItems == null || !AppData.adsEnabledFlag.equalsIgnoreCase("true") || favoriteActivityF.adContainer == null || AppData.customAdItems.isEmpty()) {
                        return;
                    }
                    AppData.pageIndex = 0;
                    Random random = new Random();
                    // This single index is reused for every field below, so the icon, name,
                    // description, large image and button all come from the same ad entry.
                    int index = util.RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, random);
                    // Inflated without a parent. It is attached to adContainer further down, after
                    // the old views are removed.
                    View inflate = ((LayoutInflater) favoriteActivityF.getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                    com.bumptech.glide.Glide.with(favoriteActivityF).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                    ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAppname());
                    ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getDes());
                    com.bumptech.glide.Glide.with(favoriteActivityF).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                    final ImageView imageView = inflate.findViewById(R.id.btn_close);
                    ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAction());
                    ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(favoriteActivityF, index, 8));
                    // Clearing the container first keeps at most one custom ad on screen, even
                    // after repeated taps.
                    favoriteActivityF.adContainer.removeAllViews();
                    favoriteActivityF.adContainer.addView(inflate);
                    favoriteActivityF.adContainer.setVisibility(View.VISIBLE);
                    // The close button gets its own listener, built from this activity and the
                    // code 13.
                    imageView.setOnClickListener(new AdCloseListener(favoriteActivityF, 13));
                } catch (Exception e2) {
                    // Any failure while building the custom ad is logged only, and the counter has
                    // already been reset to zero by this point.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.activity.loadFavorites();
    }
}
