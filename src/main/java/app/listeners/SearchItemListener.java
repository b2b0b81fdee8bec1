/*
 * Receives the search screen's close, pull-to-refresh and item-tap events and routes them into
 * SearchActivity_P. Close and refresh both reload the results through refreshVideos. A tap either
 * opens the player at once or, once the shared AppData.pageIndex counter passes
 * AppData.adStartPosition, first tries an interstitial, a Unity ad or an in-house ad drawn into
 * the activity's adsLayout. The tapped position is stored in the activity's scrollPosition before
 * any ad path, so whatever runs after the ad can open the right item.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.p.SearchActivity_P;

import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;
import app.videolist.ItemSelectListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import listeners.AdCloseListener;
import util.RandomUtil;

import java.util.Random;

public final class SearchItemListener implements SearchView.OnCloseListener, ItemSelectListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * The owning screen; onItemSelected reads and writes its videoList, scrollPosition, adsLayout
	 * and openPlayer.
	 */
	public final SearchActivity_P activity;

	public SearchItemListener(SearchActivity_P searchActivityP) {
		this.activity = searchActivityP;
	}

	@Override
	public final boolean onClose() {
		activity.refreshVideos();
		// Returning false lets SearchView apply its own close behaviour after the reload starts.
		return false;
	}

	@Override
	public final void onRefresh() {
		SearchActivity_P searchActivityP = this.activity;
		searchActivityP.refreshVideos();
	}

	@Override
	public final void onItemSelected(int i) {
		SearchActivity_P searchActivityP = this.activity;
		try {
			// A failed cast or a bad index is only printed, and the tap then carries on as a
			// normal item.
			VideoColumname modelVideoitems = (VideoColumname)searchActivityP.videoList.get(i);
			// Items of view type 1 ignore taps entirely and never advance the ad counter.
			if (modelVideoitems.getViewtype() == 1) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Saved here because the ad paths open the player later from scrollPosition rather than
		// from i.
		searchActivityP.scrollPosition = i;
		// An interstitial is shown once enough items were opened since the last one
		if (++AppData.pageIndex > AppData.adStartPosition) {
			// Example: with adStartPosition 3, the clicks after a reset bring pageIndex to 1, 2
			// and 3 and open directly. The fourth makes it 4 and tries an ad. The sources are
			// tried in order: loaded interstitial, Unity, then an in-house ad.
			if (InterstitialAdLoader.interstitialAd != null) {
				// Reset before showing, so counting restarts from this ad.
				AppData.pageIndex = 0;
				InterstitialAdLoader.interstitialAd.show(searchActivityP);
				// The callback is attached after show(); it is a FullScreenCallback built with
				// this activity and kind 14.
				InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(searchActivityP, 14));
			} else if (InterstitialAdLoader.unityAdLoaded) {
				AppData.pageIndex = 0;
				// AdShowListener receives the Unity result for this activity; pageIndex is reset
				// here as in the branch above.
				UnityAds.show(searchActivityP, AppData.unityInterstitialPlacement, new AdShowListener(searchActivityP));
			} else {
				// pageIndex is reset only when an ad is actually shown. If none is available, the
				// counter stays over the limit and the next click tries again.
				try {
					// The in-house ad needs a non-null item list and the flag text "true" in any
					// letter case; otherwise the player opens directly.
					if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true")) {
						if (searchActivityP.adsLayout != null && !AppData.customAdItems.isEmpty()) {
							AppData.pageIndex = 0;
							// RandomUtil draws the index with size - 1 as its first argument. The
							// same adIndex feeds every field below, so icon, name, text and button
							// all come from one entry.
							int adIndex = 0 + RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
							// layout_inflater is the Context.LAYOUT_INFLATER_SERVICE name;
							// inflating with a null parent leaves the root's layout params
							// unapplied until addView.
							View adContent = ((LayoutInflater)searchActivityP.getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
							// Glide loads both images asynchronously into the inflated views, tied
							// to the activity.
							com.bumptech.glide.Glide.with(searchActivityP).load(((CustomadsColumname)AppData.customAdItems.get(adIndex)).getIcon()).into((ImageView)adContent.findViewById(R.id.img_icon));
							((TextView)adContent.findViewById(R.id.txtappname)).setText(((CustomadsColumname)AppData.customAdItems.get(adIndex)).getAppname());
							((TextView)adContent.findViewById(R.id.txtdescription)).setText(((CustomadsColumname)AppData.customAdItems.get(adIndex)).getDes());
							com.bumptech.glide.Glide.with(searchActivityP).load(((CustomadsColumname)AppData.customAdItems.get(adIndex)).getIconbig()).into((ImageView)adContent.findViewById(R.id.img_big_img));
							ImageView btnClose = adContent.findViewById(R.id.btn_close);
							((Button)adContent.findViewById(R.id.btninstall)).setText(((CustomadsColumname)AppData.customAdItems.get(adIndex)).getAction());
							((Button)adContent.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(searchActivityP, adIndex, 15));
							// Clearing first keeps a single ad view in the container. The player
							// is not opened on this path; the chosen item stays in scrollPosition.
							searchActivityP.adsLayout.removeAllViews();
							searchActivityP.adsLayout.addView(adContent);
							searchActivityP.adsLayout.setVisibility(View.VISIBLE);
							// AdCloseListener with kind 20 handles taps on the close button.
							btnClose.setOnClickListener(new AdCloseListener(searchActivityP, 20));
						} else {
							try {
								// Falls back to the player when there is no container or the list
								// is empty; scrollPosition equals i here.
								searchActivityP.openPlayer(searchActivityP.scrollPosition);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						try {
							searchActivityP.openPlayer(searchActivityP.scrollPosition);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			try {
				// Below the threshold the tap opens the player at i and leaves all ad state alone.
				searchActivityP.openPlayer(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
