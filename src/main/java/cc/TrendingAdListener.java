/*
 * Handles item taps and pull-to-refresh on the trending fragment. A refresh calls loadTrending. A
 * tap increments the click counter AppData.pageIndex, which the home and favorites listeners also
 * use. Once the counter exceeds AppData.adStartPosition, the tap shows one ad: the loaded
 * interstitial first, then a loaded Unity ad, and otherwise an in-app custom ad drawn into the
 * host MainActivity's adContainer. Each of these paths resets the counter to zero, so the next ad
 * needs a fresh run of taps on any of those screens.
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
import com.jaltenor.indonesia.f.FragmentTrending_F;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.CustomadsColumname;

import java.util.Random;

import app.videolist.ItemAdCallback;

public final class TrendingAdListener implements ItemAdCallback, SwipeRefreshLayout.OnRefreshListener {
    public final FragmentTrending_F trending;

    public TrendingAdListener(FragmentTrending_F fragmentTrendingF) {
        this.trending = fragmentTrendingF;
    }

    @Override // app.videolist.ItemAdCallback
    public final void onItemClick(int i) {
        FragmentTrending_F fragmentTrending_F = this.trending;
        try {
            // Items whose categoryId is 1 return before counting. If the position is out of range,
            // the exception is logged and the tap still counts toward an ad.
            if (((VideoItem) fragmentTrending_F.videos.get(i)).categoryId == 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Show an ad once the click counter passes the threshold
        int i3 = AppData.pageIndex + 1;
        AppData.pageIndex = i3;
        // Example with adStartPosition 4: the counter reaches 1 through 4 with no ad, and the
        // fifth tap makes it 5, which passes this check.
        if (i3 > AppData.adStartPosition) {
            // The counter resets only in a branch that shows something. If no source is ready, the
            // counter stays above the threshold and every following tap retries.
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(fragmentTrending_F.getActivity());
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(fragmentTrending_F, 8));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                // This listener clears unityAdLoaded when the ad starts and requests a fresh
                // interstitial when it completes.
                TrendingUnityAdListener unityAdListener = new TrendingUnityAdListener(fragmentTrending_F);
                UnityAds.show(fragmentTrending_F.getActivity(), AppData.unityInterstitialPlacement, unityAdListener);
            } else {
                // Fall back to a randomly chosen in-app custom ad
                try {
                    // The custom ad needs a non-null, non-empty ad list, adsEnabledFlag equal to
                    // "true" ignoring case, and a host activity that casts to MainActivity with a
                    // container. If the cast fails, the catch below logs it before the counter is
                    // reset.
                    if (AppData.customAdItems == null || !AppData.adsEnabledFlag.equalsIgnoreCase("true") || ((MainActivity) fragmentTrending_F.getActivity()).adContainer == null || AppData.customAdItems.isEmpty()) {
                        return;
                    }
                    AppData.pageIndex = 0;
                    Random random = new Random();
                    // The chosen index is reused for every field below, so all parts of the ad
                    // come from the same entry.
                    int index = util.RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, random);
                    // Inflated without a parent, then attached to the container after its earlier
                    // contents are removed.
                    View inflate = ((LayoutInflater) fragmentTrending_F.getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                    com.bumptech.glide.Glide.with(fragmentTrending_F.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                    ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAppname());
                    ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getDes());
                    com.bumptech.glide.Glide.with(fragmentTrending_F.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                    final ImageView imageView = inflate.findViewById(R.id.btn_close);
                    ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAction());
                    ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(fragmentTrending_F, index, 10));
                    ((MainActivity) fragmentTrending_F.getActivity()).adContainer.removeAllViews();
                    ((MainActivity) fragmentTrending_F.getActivity()).adContainer.addView(inflate);
                    ((MainActivity) fragmentTrending_F.getActivity()).adContainer.setVisibility(View.VISIBLE);
                    // The close button gets its own listener, built from this fragment and the
                    // code 15.
                    imageView.setOnClickListener(new AdCloseListener(fragmentTrending_F, 15));
                } catch (Exception e2) {
                    // Any failure while building the custom ad is logged only.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.trending.loadTrending();
    }
}
