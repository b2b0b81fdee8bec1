/*
 * Counts item taps in the category fragment and, once the shared tap count passes
 * AppData.adStartPosition, shows one interstitial. It tries the ad held by InterstitialAdLoader
 * first, then a loaded Unity ad, then a random custom ad inflated into the fragment's adContainer.
 * The count lives in the static AppData.pageIndex, so any other code using that field shares it.
 * It is reset to 0 only when one of the three ad paths is taken. Swipe-to-refresh on the same
 * fragment reloads its videos.
 */
package app.category.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.videolist.ItemAdCallback;

import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.category.Category_Select_F;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.CustomadsColumname;

import java.util.Random;

import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;
import listeners.AdCloseListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import util.RandomUtil;

public final class CategoryAdController implements ItemAdCallback, SwipeRefreshLayout.OnRefreshListener {
   public final Category_Select_F fragment;

   public CategoryAdController(Category_Select_F fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(int position) {
      Category_Select_F c = fragment;

      try {
         VideoItem v = (VideoItem)c.videos.get(position);
         // Taps on items with categoryId 1 leave the count untouched and show no ad. A failed
         // lookup, such as a bad position or an entry that is not a VideoItem, is only printed,
         // and the tap is still counted.
         if (v.categoryId == 1) {
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Example with adStartPosition 3: taps raise the count to 1, 2 and 3, and the fourth makes
      // it 4, which passes the check. If no ad is ready, the count keeps growing and every later
      // tap tries again.
      int count = AppData.pageIndex + 1;
      AppData.pageIndex = count;
      if (count > AppData.adStartPosition) {
         if (InterstitialAdLoader.interstitialAd != null) {
            AppData.pageIndex = 0;
            InterstitialAdLoader.interstitialAd.show(c);
            InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(c, 4));
         } else if (InterstitialAdLoader.unityAdLoaded) {
            AppData.pageIndex = 0;
            UnityShowCallback unityShowCallback = new UnityShowCallback(c);
            UnityAds.show(c, AppData.unityInterstitialPlacement, unityShowCallback);
         } else {
            try {
               if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true") && c.adContainer != null && !AppData.customAdItems.isEmpty()) {
                  AppData.pageIndex = 0;
                  // The one index i selects the icon, name, description, big image, button text
                  // and install listener, so all of them come from the same custom ad.
                  int i = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, 0, 1, new Random());
                  View v = ((LayoutInflater)c.getSystemService("layout_inflater")).inflate(R.layout.my_interstitial_ad, null);
                  com.bumptech.glide.Glide.with(c).load(((CustomadsColumname)AppData.customAdItems.get(i)).getIcon()).into((ImageView)v.findViewById(R.id.img_icon));
                  ((TextView)v.findViewById(R.id.txtappname)).setText(((CustomadsColumname)AppData.customAdItems.get(i)).getAppname());
                  ((TextView)v.findViewById(R.id.txtdescription)).setText(((CustomadsColumname)AppData.customAdItems.get(i)).getDes());
                  com.bumptech.glide.Glide.with(c).load(((CustomadsColumname)AppData.customAdItems.get(i)).getIconbig()).into((ImageView)v.findViewById(R.id.img_big_img));
                  ImageView close = v.findViewById(R.id.btn_close);
                  ((Button)v.findViewById(R.id.btninstall)).setText(((CustomadsColumname)AppData.customAdItems.get(i)).getAction());
                  ((Button)v.findViewById(R.id.btninstall)).setOnClickListener(new IndexedClickListener(c, i, 6));
                  // Clears any earlier ad view so only one is shown.
                  c.adContainer.removeAllViews();
                  c.adContainer.addView(v);
                  c.adContainer.setVisibility(View.VISIBLE);
                  close.setOnClickListener(new AdCloseListener(c, 11));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void onRefresh() {
      fragment.loadVideos();
   }
}
