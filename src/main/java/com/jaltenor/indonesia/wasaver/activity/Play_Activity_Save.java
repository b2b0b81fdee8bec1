/*
 * Pages through StatusSaverActivity.savedStatuses with a SavedAdapter inside a RecyclerView laid
 * out by ViewPagerLayoutManager, opening at the position given by the "myAdapterpos" extra.
 * onCreate sets playEnabled from the "play" preference, shows the swipe-up hint only while the
 * "my_first" flag in "MyPrefsFile" is unset, attaches a RefreshListener for page changes and a
 * StatusTapHandler for taps, then loads a banner. The static pauseVideoAt reads the recyclerView
 * and playEnabled fields, so it depends on onCreate having run. VideoPlayerView.releaseAll() runs
 * on pause and before back leaves the screen.
 */
package com.jaltenor.indonesia.wasaver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ads.BannerAdLoader;

import saver.SavedAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;

import listeners.AdCloseListener;

import app.util.SavedStatusFile;

import refresh.RefreshListener;

import videoplayer.VideoPlayerView;

import playback.SwipeHintTimer;

import ui.ClickListener;

/**
 * Pager over StatusSaverActivity.savedStatuses, whose elements must be SavedStatusFile.
 */
public class Play_Activity_Save extends AppCompatActivity {
    public boolean active = false;
    /**
     * Loaded from the "play" preference, default true; false keeps pauseVideoAt from starting any
     * player.
     */
    public boolean playEnabled;
    public RecyclerView recyclerView;
    /**
     * Index from the "myAdapterpos" extra, 0 if absent, scrolled to once in onCreate.
     */
    public int startPosition;

    public Play_Activity_Save() {
    }

    /**
     * Decides from SavedStatusFile.isVideo rather than from the file extension. It acts only on child 0
     * of the RecyclerView. Exceptions, including an out-of-range position, are printed and
     * ignored.
     */
    public static void pauseVideoAt(Play_Activity_Save playSaver, int position) {
        try {
            // The cast throws ClassCastException if the list holds another element type, and an
            // index past the end throws too; both end in the catch below.
            if (playSaver.recyclerView.getChildAt(0) == null || !((SavedStatusFile) StatusSaverActivity.savedStatuses.get(position)).isVideo) {
                return;
            }
            VideoPlayerView simpleExoPlayer = (VideoPlayerView) playSaver.recyclerView.getChildAt(0).findViewById(R.id.player);
            // A child without an R.id.player view, or play switched off in preferences, leaves
            // playback untouched.
            if (simpleExoPlayer == null || !playSaver.playEnabled) {
                return;
            }
            simpleExoPlayer.startVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back leaves the screen only if VideoPlayerView.backPress() returns false. Players are
        // released before finishing.
        if (!VideoPlayerView.backPress()) {
            VideoPlayerView.releaseAll();
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsp_activity_play);
        recyclerView = findViewById(R.id.recyclerview);

        SharedPreferences sharedPreferencesplay = getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        playEnabled = sharedPreferencesplay.getBoolean("play", true);

        // Hidden here, so the hint is visible only through the first-visit branch below.
        findViewById(R.id.swipeup).setVisibility(View.GONE);

        findViewById(R.id.swipeup).setOnClickListener(new AdCloseListener(Play_Activity_Save.this, 26));

        // The other two play screens check this same file and key, so the hint appears on the
        // first of the three to open and never again.
        SharedPreferences get_shared = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (get_shared.getBoolean("my_first", true)) {
            // first visit: show the swipe-up hint
            findViewById(R.id.swipeup).setVisibility(View.VISIBLE);

            new SwipeHintTimer(Play_Activity_Save.this, 3000, 3).start();

            // record that the hint has been shown
            get_shared.edit().putBoolean("my_first", false).apply();
        }

        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        startPosition = intent.getIntExtra("myAdapterpos", 0);

        findViewById(R.id.iv_Action).setOnClickListener(new ClickListener(Play_Activity_Save.this, 2));

        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager();
        recyclerView.setLayoutManager(viewPagerLayoutManager);

        // The page-change listener is assigned on the layout manager before the adapter is set and
        // before the initial scroll.
        viewPagerLayoutManager.pageChangeListener = new RefreshListener(Play_Activity_Save.this, 14);

        // The adapter receives the same static savedStatuses list that pauseVideoAt reads by
        // position.
        SavedAdapter statusRecyclerAdapter = new SavedAdapter(StatusSaverActivity.savedStatuses, new StatusTapHandler(Play_Activity_Save.this, 18), 1);

        recyclerView.setAdapter(statusRecyclerAdapter);
        recyclerView.setHasFixedSize(true);

        // Jumps without animation straight to the item the user opened.
        recyclerView.scrollToPosition(startPosition);

        BannerAdLoader    newmyAds = new BannerAdLoader(Play_Activity_Save.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner_ads), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_unity));
        newmyAds.loadBannerAd();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Players are released each time the screen is paused; onResume does not restore them.
        VideoPlayerView.releaseAll();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }



}
