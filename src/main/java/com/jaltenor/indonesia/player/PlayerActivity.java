/*
 * Runs a full-screen video pager whose pages are the items in the shared MainActivity.items list.
 * onCreate reads the start index and paging token from the intent extras, installs a one-page
 * ViewPagerLayoutManager, and jumps to that index. handlePageSelected takes a page index and does
 * the per-page work: it starts the visible player when autoplay is on, records the video id in the
 * local viewvideostatus table, shows or hides the banner, and counts pages until a full-screen ad
 * is due. Players are released on pause, on back and before each full-screen ad, so only the
 * current page plays.
 */
package com.jaltenor.indonesia.player;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.category.listeners.NextPageScrollListener;
import app.tasks.SwitchAdapter;
import app.ui.click.ClickHandler;
import app.videolist.PageAttachListener;
import app.videolist.MainAdapter;

import ads.BannerAdLoader;
import ads.InterstitialAdLoader;
import ads.scar.FullScreenCallback;

import db.FavoriteDatabase;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.IndexedClickListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.model.CustomadsColumname;
import com.jaltenor.indonesia.model.VideoColumname;

import listeners.AdCloseListener;

import playback.ActionClickListener;
import playback.SwipeHintTimer;
import playback.UnityAdListener;

import util.RandomUtil;

import videoplayer.VideoPlayerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Random;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it; each onCreate overwrites it from the "TokenNextPage"
     * extra.
     */
    public static String tokenNextPage;
    public ViewPagerLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public RelativeLayout customAdsLayout;
    public RelativeLayout swipeUpLayout;
    public String type, tags, filter, reportText;
    public FavoriteDatabase databaseHelper;
    /**
     * Pages selected since the last full-screen ad was shown; it is reset to 0 only when one of
     * the ad branches actually shows an ad.
     */
    public int scrollCount = 0;
    public MainAdapter adapter;
    /**
     * Read once in onCreate from the "play" preference, which defaults to true.
     */
    public boolean autoPlay;
    public boolean firstPageStarted = false;

    /**
     * Index into MainActivity.items of the first video to show; onCreate passes it to
     * scrollToPosition.
     */
    public int position = 0;
    public String reportReason;

    /**
     * The click target is cast to RadioButton, so only radio buttons may use this handler. A
     * reason is written only when the button is checked, and ids other than the three listed leave
     * reportReason unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    public void onRadioButtonClicked(View view) {
        boolean isChecked = ((RadioButton) view).isChecked();
        int id = view.getId();

        if (id == R.id.copyright) {
            if (isChecked) {
                reportReason = "Copyright";
            }
        } else  if (id == R.id.sexual) {
            if (isChecked) {
                reportReason = "Sexual";
            }
        } else  if (id == R.id.other) {
            if (isChecked) {
                reportReason = "Other";
            }
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so that layout inflation in this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onBackPressed() {
        // handle return key from device
        if (VideoPlayerView.backPress()) return;
        super.onBackPressed();
        // Runs after super, so no player keeps playing once the screen closes.
        VideoPlayerView.releaseAll();
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind Layout View Using setContentView
        setContentView(R.layout.player);

        databaseHelper = new FavoriteDatabase(getApplicationContext());

        // Initialize and hide Custom Ads Layout
        customAdsLayout = findViewById(R.id.custom_ads);
        customAdsLayout.setVisibility(View.GONE);

        // Load Banner Ads (Admob, Unity, or Custom)
        new BannerAdLoader(
                this,
                getApplicationContext(),
                findViewById(R.id.banner_ads),
                findViewById(R.id.banner_custom),
                findViewById(R.id.banner_admob),
                findViewById(R.id.banner_unity)
        ).loadBannerAd();

        // Get Bundle Data
        Bundle bundle = getIntent().getExtras();
        // The bundle is used without a null check, so this activity expects to be started with
        // extras, as openPlayer does.
        position = bundle.getInt("position"); // Video Start Position
        type = bundle.getString("type");
        tags = bundle.getString("tags");
        filter = bundle.getString("filter");
        tokenNextPage = bundle.getString("TokenNextPage");

        // Swipe Up Action Setup
        swipeUpLayout = findViewById(R.id.swipeup);
        swipeUpLayout.setVisibility(View.GONE);
        swipeUpLayout.setOnClickListener(new ActionClickListener(this, 0)); // Custom Swipe Up Click Listener

        @SuppressLint("WrongConstant")
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The flag defaults to true and is cleared right away, so the swipe hint shows only on the
        // first open for this preference file.
        if (prefs.getBoolean("my_first_time", true)) {
            swipeUpLayout.setVisibility(View.VISIBLE);
            new SwipeHintTimer(this, 2000, 0).start(); // Show swipe up hint for a few seconds
            // apply() writes asynchronously; the flag is cleared even if the hint timer has not
            // finished.
            prefs.edit().putBoolean("my_first_time", false).apply();
        }

        // Back Button Listener
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ActionClickListener(this, 1)); // Custom Back Button Handler

        // Setup RecyclerView for page scrolling
        recyclerView = findViewById(R.id.recyclerview);
        // Lays out one video per page; selection events reach the SwitchAdapter set just below.
        layoutManager = new ViewPagerLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // Listener notified by the layout manager
        layoutManager.pageChangeListener = new SwitchAdapter(this, 10);

        // Set Adapter for RecyclerView
        adapter = new MainAdapter(getApplicationContext(), MainActivity.items, new ClickHandler(this, 9)); // Video item listener
        recyclerView.setAdapter(adapter);

        // Scroll listener and auto play setup
        NextPageScrollListener snapHelper = new NextPageScrollListener(this, layoutManager);
        SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("com.jaltenor.indonesia", MODE_PRIVATE);
        // Autoplay comes from a different preference file than the first-run flag above.
        autoPlay = prefs2.getBoolean("play", true); // Auto play flag
        recyclerView.addOnScrollListener(snapHelper);

        // Child attach listener
        recyclerView.addOnChildAttachStateChangeListener(new PageAttachListener(this, 1));
        // Jumps straight to the start video without animating through the earlier pages.
        recyclerView.scrollToPosition(position); // Scroll to initial video position

        // Default report reason
        reportReason = "Other";

        // Indicate that player is open
        VideoPlayerView.playerOpen = true;
    }

    /**
     * Static, taking the activity explicitly; it does nothing until the RecyclerView has at least
     * one attached child.
     */
    public static void handlePageSelected(PlayerActivity activity, int position) {
        // Start current video if auto-play enabled
        if (activity.recyclerView != null && activity.recyclerView.getChildAt(0) != null) {
            // With one page per screen, child 0 is taken as the page just selected.
            View view = activity.recyclerView.getChildAt(0);

            VideoPlayerView videoPlayer = view.findViewById(R.id.videoplayer);
            if (videoPlayer != null && activity.autoPlay) videoPlayer.startVideo();

            // Save to local db
            try {
                SQLiteOpenHelper helper = activity.databaseHelper;
                // A bad index or a non-VideoColumname item throws here; the outer catch logs it
                // and the banner and ad steps below still run.
                Integer videoId = ((VideoColumname) MainActivity.items.get(position)).getId();
                try {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("id", videoId);
                    // Adds one row per selection, holding only the video id.
                    database.insert("viewvideostatus", null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Control banner ad visibility based on view type
            if (getViewType(position) != 1 && getViewType(position) != 2) {
                if (BannerAdLoader.adShown) {
                    activity.findViewById(R.id.banner_ads).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.banner_ads).setVisibility(View.GONE);
                }
            } else {
                activity.findViewById(R.id.banner_ads).setVisibility(View.GONE);
            }

            // Handle interstitial and custom ad display after a certain number of scrolls
            activity.scrollCount += 1;
            // If refreshInterval is 5, an ad is tried on the 6th selection after a reset. If no ad
            // is ready the count is not reset, so every later page tries again.
            if (activity.scrollCount > AppData.refreshInterval) {
                // Priority order: AdMob interstitial first, then a loaded Unity ad, then a custom
                // ad from AppData.
                if (InterstitialAdLoader.interstitialAd != null) {
                    VideoPlayerView.releaseAll();
                    activity.scrollCount = 0;
                    InterstitialAdLoader.interstitialAd.show(activity);
                    InterstitialAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(activity, 16));
                } else if (InterstitialAdLoader.unityAdLoaded) {
                    VideoPlayerView.releaseAll();
                    activity.scrollCount = 0;
                    final UnityAdListener showListener = new UnityAdListener(activity);
                    UnityAds.show(activity, AppData.unityInterstitialPlacement, showListener);
                } else {
                    try {
                        // equalsIgnoreCase accepts "true" in any case; a null flag throws, and the
                        // catch below logs it, so no custom ad is shown.
                        if (AppData.customAdItems != null && AppData.adsEnabledFlag.equalsIgnoreCase("true") && activity.customAdsLayout != null) {
                            if (!AppData.customAdItems.isEmpty()) {
                                VideoPlayerView.releaseAll();
                                activity.scrollCount = 0;

                                int min = 0;
                                // One random index is chosen and reused for every field and for
                                // the install listener, so the overlay describes a single ad.
                                int random = RandomUtil.nextInRange(AppData.customAdItems.size() - 1, min, 1, new Random());

                                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View adLayout = inflater != null ? inflater.inflate(R.layout.my_interstitial_ad, null) : null;

                                Glide.with(activity)
                                        .load(((CustomadsColumname) AppData.customAdItems.get(random)).getIcon())
                                        .into((ImageView) adLayout.findViewById(R.id.img_icon));

                                ((TextView) adLayout.findViewById(R.id.txtappname)).setText(((CustomadsColumname) AppData.customAdItems.get(random)).getAppname());
                                ((TextView) adLayout.findViewById(R.id.txtdescription)).setText(((CustomadsColumname) AppData.customAdItems.get(random)).getDes());

                                Glide.with(activity)
                                        .load(((CustomadsColumname) AppData.customAdItems.get(random)).getIconbig())
                                        .into((ImageView) adLayout.findViewById(R.id.img_big_img));

                                ImageView closeAds = adLayout.findViewById(R.id.btn_close);
                                Button actionButton = adLayout.findViewById(R.id.btninstall);
                                actionButton.setText(((CustomadsColumname) AppData.customAdItems.get(random)).getAction());

                                actionButton.setOnClickListener(new IndexedClickListener(activity, random, 17));

                                // Clears the previous overlay first, so the container never holds
                                // more than one ad view.
                                activity.customAdsLayout.removeAllViews();
                                activity.customAdsLayout.addView(adLayout);

                                activity.customAdsLayout.setVisibility(View.VISIBLE);

                                // AdCloseListener handles the close button of the overlay just
                                // shown.
                                closeAds.setOnClickListener(new AdCloseListener(activity, 21));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Maps a position to 0–3. A model viewtype of 1 or 2 passes through, a failed lookup or null
     * item gives 3, and anything else gives 0; for example, viewtype 5 gives 0.
     */
    public static int getViewType(int position) {
        VideoColumname videoColumname = null;
        try {
            videoColumname = (VideoColumname) MainActivity.items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int viewType = 0;
        if (videoColumname == null) viewType = 3;
        else if (videoColumname.getViewtype() == 1) viewType = 1;
        else if (videoColumname.getViewtype() == 2) viewType = 2;
        return viewType;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the helper created in onCreate, after the activity is destroyed.
        databaseHelper.close();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops all playback whenever the activity leaves the foreground.
        VideoPlayerView.releaseAll();
    }
}
