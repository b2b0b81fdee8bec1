/*
 * Pages through StatusSaverActivity.businessStatuses in a RecyclerView with
 * ViewPagerLayoutManager, opening at the "myAdapterpos" extra. onCreate loads playEnabled from the
 * "play" preference, shows the swipe-up hint only while "my_first" in "MyPrefsFile" is unset,
 * attaches a SwitchAdapter as page-change listener and a ClickHandler for taps, then loads a
 * banner. The static pauseVideoAt depends on the recyclerView and playEnabled fields that onCreate
 * fills, and on businessStatuses holding MediaItem elements. VideoPlayerView.releaseAll() is
 * called on pause and before a back press that leaves.
 */
package com.jaltenor.indonesia.wasaver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ads.BannerAdLoader;

import adapters.StatusPlayerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;

import listeners.AdCloseListener;

import app.model.MediaItem;

import videoplayer.VideoPlayerView;

import app.tasks.SwitchAdapter;

import playback.SwipeHintTimer;

import ui.ClickListener;

public class Play_Activity_Below extends AppCompatActivity {

    public boolean active = false;
    /**
     * Read from the "play" preference in onCreate, true when never stored; it gates the startVideo
     * call in pauseVideoAt.
     */
    public boolean playEnabled;
    public RecyclerView recyclerView;
    /**
     * Set from the "myAdapterpos" extra with 0 as fallback and used once for the initial scroll.
     */
    public int startPosition;

    public Play_Activity_Below() {
    }

    /**
     * Only child 0 of the RecyclerView is inspected. The extension test takes the text from the
     * last dot of the item's path: "clip.mp4" gives ".mp4" and starts the player when playEnabled
     * holds, while "photo.jpg" gives ".jpg" and nothing happens. A path without a dot, an
     * out-of-range position or a non-MediaItem element throws inside the try and is only printed.
     */
    public static void pauseVideoAt(Play_Activity_Below playActivityBelow, int position) {
        try {
            // An empty RecyclerView has no child 0, so there is nothing to start.
            if (playActivityBelow.recyclerView.getChildAt(0) == null) {
                return;
            }

            String substring = ((MediaItem) StatusSaverActivity.businessStatuses.get(position)).path.substring(((MediaItem) StatusSaverActivity.businessStatuses.get(position)).path.lastIndexOf("."));
            if (substring.equalsIgnoreCase(".mp4")) {
                VideoPlayerView simpleExoPlayer = (VideoPlayerView) playActivityBelow.recyclerView.getChildAt(0).findViewById(R.id.player);
                if (simpleExoPlayer != null) {
                    if (playActivityBelow.playEnabled) {
                        simpleExoPlayer.startVideo();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Exits only when VideoPlayerView.backPress() returns false, releasing every player first.
        if (!VideoPlayerView.backPress()) {
            VideoPlayerView.releaseAll();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsp_activity_play);

        SharedPreferences sharedPreferencesplay = getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        playEnabled = sharedPreferencesplay.getBoolean("play", true);

        recyclerView = findViewById(R.id.recyclerview);
        // Stays hidden unless the "my_first" check below finds the flag unset.
        findViewById(R.id.swipeup).setVisibility(View.GONE);

        findViewById(R.id.swipeup).setOnClickListener(new AdCloseListener(Play_Activity_Below.this, 25));

        // This flag is shared with the other two play screens, so seeing the hint on any of them
        // suppresses it on all.
        SharedPreferences get_shared = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (get_shared.getBoolean("my_first", true)) {
            // first visit: show the swipe-up hint
            findViewById(R.id.swipeup).setVisibility(View.VISIBLE);

            new SwipeHintTimer(Play_Activity_Below.this, 3000, 2).start();

            // record that the hint has been shown
            get_shared.edit().putBoolean("my_first", false).apply();
        }


        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        startPosition = intent.getIntExtra("myAdapterpos", 0);

        findViewById(R.id.iv_Action).setOnClickListener(new ClickListener(Play_Activity_Below.this, 1));

        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager();
        recyclerView.setLayoutManager(viewPagerLayoutManager);

        // The page-change listener is set directly on the layout manager before the adapter is
        // attached and before scrolling to the start position.
        viewPagerLayoutManager.pageChangeListener = new SwitchAdapter(Play_Activity_Below.this, 11);

        // The adapter gets the same static businessStatuses list that pauseVideoAt indexes by
        // position.
        StatusPlayerAdapter statusRecyclerAdapter = new StatusPlayerAdapter(Play_Activity_Below.this, StatusSaverActivity.businessStatuses, new ClickHandler(Play_Activity_Below.this, 10), 1);

        recyclerView.setAdapter(statusRecyclerAdapter);
        recyclerView.setHasFixedSize(true);

        // Moves directly to the chosen item rather than scrolling through the pages before it.
        recyclerView.scrollToPosition(startPosition);


        BannerAdLoader    newmyAds = new BannerAdLoader(Play_Activity_Below.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner_ads), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_unity));
        newmyAds.loadBannerAd();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Releasing on pause means players do not outlive the visible screen; nothing here
        // recreates them on resume.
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
