/*
 * Handles taps and pull-to-refresh on the home video list. A tap stores its position, bumps the
 * shared AppData.pageIndex counter and, once the counter passes AppData.adStartPosition, tries to
 * show an ad instead of opening the video straight away. Ad sources are tried in order: a loaded
 * Google interstitial, then a loaded Unity interstitial through HomeAdShowListener, then a custom
 * ad from AppData.customAdItems drawn into MainActivity's adContainer. With none of these the
 * player opens at once, and each source that is used resets the counter to 0.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.FragmentHome_P;

import java.util.Random;

import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;
import app.videolist.ItemSelectListener;
import listeners.AdCloseListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import util.RandomUtil;

public final class HomeItemListener implements ItemSelectListener, SwipeRefreshLayout.OnRefreshListener {

    public final FragmentHome_P fragment;

    public HomeItemListener(FragmentHome_P fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        try {
            // Entries whose view type is 1 ignore taps. If the lookup throws, for example for a
            // position past the end of the list, the exception is logged and the tap goes on.
            if (((VideoColumname) fragment.videoList.get(position)).getViewtype() == 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored before any ad so that the ad listeners can open this same item once the ad is
        // done.
        fragment.scrollPosition = position;
        AppData.pageIndex++;
        // once the tap counter passes the threshold an ad is shown before the player opens
        if (AppData.pageIndex > AppData.adStartPosition) {
            if (InterstitialAdLoader.interstitialAd != null) {
                AppData.pageIndex = 0;
                InterstitialAdLoader.interstitialAd.show(fragment.getActivity());
                InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(fragment, 12));
            } else if (InterstitialAdLoader.unityAdLoaded) {
                AppData.pageIndex = 0;
                IUnityAdsShowListener showListener = new HomeAdShowListener(fragment);
                UnityAds.show(fragment.getActivity(), AppData.unityInterstitialPlacement, showListener);
            } else {
                try {
                    // A null customAdItems or a flag other than "true" skips the custom ad and
                    // opens the player without resetting the counter, so the next tap tries an ad
                    // again.
                    if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
                        if (((MainActivity) fragment.getActivity()).adContainer != null && !AppData.customAdItems.isEmpty()) {
                            AppData.pageIndex = 0;
                            // One index is picked and used for every field of the ad, so the icon,
                            // texts, banner and button all describe the same entry.
                            int displayInt = RandomUtil.nextInRange(AppData.customAdItems.size() - 1,
                                    0,
                                    1, new Random());
                            LayoutInflater inflater2 = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View adLayout_conversation = inflater2.inflate(R.layout.my_interstitial_ad, null);
                            ImageView img_icon = adLayout_conversation.findViewById(R.id.img_icon);
                            Glide.with(fragment.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(displayInt)).getIcon()).into(img_icon);
                            ((TextView) adLayout_conversation.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(displayInt)).getAppname());
                            ((TextView) adLayout_conversation.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(displayInt)).getDes());
                            ImageView img_big_img = adLayout_conversation.findViewById(R.id.img_big_img);
                            Glide.with(fragment.getActivity()).load(((CustomadsColumname) AppData.customAdItems.get(displayInt)).getIconbig()).into(img_big_img);
                            ImageView btn_close = adLayout_conversation.findViewById(R.id.btn_close);
                            Button btninstall = adLayout_conversation.findViewById(R.id.btninstall);
                            btninstall.setText(((CustomadsColumname) AppData.customAdItems.get(displayInt)).getAction());
                            btninstall.setOnClickListener(new IndexedClickListener(fragment, displayInt, 13));
                            ((MainActivity) fragment.getActivity()).adContainer.removeAllViews();
                            ((MainActivity) fragment.getActivity()).adContainer.addView(adLayout_conversation);
                            ((MainActivity) fragment.getActivity()).adContainer.setVisibility(View.VISIBLE);
                            // On this path the player is not opened here. The ad stays in
                            // adContainer, which was emptied first so only one ad shows, and the
                            // close and install buttons carry their own listeners.
                            btn_close.setOnClickListener(new AdCloseListener(fragment, 18));
                        } else {
                            try {
                                fragment.openPlayer(fragment.scrollPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            fragment.openPlayer(fragment.scrollPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the custom-ad path, such as a null adsEnabledFlag or an
                    // activity that is not a MainActivity, is only logged, and this tap then opens
                    // nothing.
                    e.printStackTrace();
                }
            }
        } else {
            try {
                fragment.openPlayer(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRefresh() {
        fragment.refreshVideos();
    }
}
