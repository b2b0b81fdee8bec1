/*
 * Handles item taps and pull-to-refresh on the home fragment. A refresh reloads the videos. A tap
 * increments the click counter AppData.pageIndex, which the favorites and trending listeners also
 * use. Once the counter exceeds AppData.adStartPosition, the tap shows one ad: the loaded
 * interstitial first, then a loaded Unity ad, and otherwise an in-app custom ad placed in the host
 * MainActivity's adContainer. Each of these paths resets the counter to zero.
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
import com.jaltenor.indonesia.f.FragmentHome_F;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.CustomadsColumname;

import java.util.Random;

import app.videolist.ItemAdCallback;

public final class HomeAdListener implements ItemAdCallback, SwipeRefreshLayout.OnRefreshListener {
    public final FragmentHome_F home;

    public HomeAdListener(FragmentHome_F fragmentHomeF) {
        this.home = fragmentHomeF;
    }

    @Override // app.videolist.ItemAdCallback
    public final void onItemClick(int i) {
        FragmentHome_F fragmentHomeF = this.home;
        try {
            // Items whose categoryId is 1 skip both counting and ads. If the index is out of
            // range, the exception is logged and the tap is still counted.
            if (((VideoItem) fragmentHomeF.videos.get(i)).categoryId == 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Show an ad once the click counter passes the threshold
        int i3 = AppData.pageIndex + 1;
        AppData.pageIndex = i3;
        // Example with adStartPosition 2: taps one and two leave the counter at 1 and 2, and tap
        // three raises it to 3, which exceeds the threshold and triggers an ad.
        if (i3 > AppData.adStartPosition) {
            // The interstitial is preferred over Unity. The counter resets only in a branch that
            // shows something; if nothing is available, the counter stays high and the next tap
            // retries.
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(fragmentHomeF.getActivity());
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(fragmentHomeF, 7));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                // This listener clears unityAdLoaded when the ad starts and requests a fresh
                // interstitial when it completes.
                HomeUnityAdListener unityAdListener = new HomeUnityAdListener(fragmentHomeF);
                UnityAds.show(fragmentHomeF.getActivity(), AppData.unityInterstitialPlacement, unityAdListener);
            } else {
                // Fall back to a randomly chosen in-app custom ad
                try {
                    // The host activity is cast to MainActivity to reach its adContainer. If the
                    // cast fails, the catch below logs it before the counter is reset. The guard
                    // also requires a non-empty ad list and adsEnabledFlag equal to "true"
                    // ignoring case.
                    if (AppData.customAdItems == null || !AppData.adsEnabledFlag.equalsIgnoreCase("true") || ((MainActivity) fragmentHomeF.getActivity()).adContainer == null || AppData.customAdItems.isEmpty()) {
                        return;
                    }
                    AppData.pageIndex = 0;
                    Random random = new Random();
                    // One random index drives every field below, so the icon, name, description,
                    // large image and button all show the same ad entry.
                    int index = util.RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, random);
                    // Inflated without a parent, then attached to the container after its previous
                    // contents are removed.
                    View inflate = ((LayoutInflater) fragmentHomeF.getActivity().getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                    com.bumptech.glide.Glide.with(fragmentHomeF.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIcon()).into((ImageView) inflate.findViewById(R.id.img_icon));
                    ((TextView) inflate.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAppname());
                    ((TextView) inflate.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getDes());
                    com.bumptech.glide.Glide.with(fragmentHomeF.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(index)).getIconbig()).into((ImageView) inflate.findViewById(R.id.img_big_img));
                    final ImageView imageView = inflate.findViewById(R.id.btn_close);
                    ((Button) inflate.findViewById(R.id.btninstall)).setText(((CustomadsColumname) AppData.customAdItems.get(index)).getAction());
                    ((Button) inflate.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(fragmentHomeF, index, 9));
                    ((MainActivity) fragmentHomeF.getActivity()).adContainer.removeAllViews();
                    ((MainActivity) fragmentHomeF.getActivity()).adContainer.addView(inflate);
                    ((MainActivity) fragmentHomeF.getActivity()).adContainer.setVisibility(View.VISIBLE);
                    // The close button gets its own listener, built from this fragment and the
                    // code 14.
                    imageView.setOnClickListener(new AdCloseListener(fragmentHomeF, 14));
                } catch (Exception e2) {
                    // Failures while building the custom ad are logged only.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.home.loadVideos();
    }
}
