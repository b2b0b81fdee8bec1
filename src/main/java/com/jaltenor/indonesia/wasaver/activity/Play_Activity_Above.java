/*
 * Shows the items of StatusSaverActivity.whatsAppStatuses one page at a time in a RecyclerView
 * driven by ViewPagerLayoutManager, starting at the position passed in the launch Intent. onCreate
 * reads the "play" preference into playEnabled, shows the swipe-up hint only while the shared
 * "my_first" flag is unset, hands this activity to the click, page-change and tap listeners, and
 * loads a banner. pauseVideoAt is static and reads the public recyclerView and playEnabled fields,
 * so it only works after onCreate has assigned them. VideoPlayerView.releaseAll() runs on pause
 * and before back finishes the screen.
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

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;

import listeners.AdCloseListener;

import storage.StatusItem;

import refresh.RefreshListener;

import videoplayer.VideoPlayerView;

import playback.SwipeHintTimer;

import ui.ClickListener;

public class Play_Activity_Above extends AppCompatActivity {

    public boolean active = false;
    /**
     * Copied from the "play" preference in onCreate, default true; when false, pauseVideoAt never
     * starts a player.
     */
    public boolean playEnabled;
    public RecyclerView recyclerView;
    /**
     * Adapter position from the "myAdapterpos" extra, 0 when the extra is missing; the list is
     * scrolled there once in onCreate.
     */
    public int startPosition;

    public Play_Activity_Above() {
    }

    /**
     * Looks only at child 0 of the RecyclerView and decides by the extension of the item at
     * position: for "/x/a.MP4" the substring from the last dot is ".MP4", which matches
     * case-insensitively, so the player in that child is started when playEnabled is true. A path
     * with no dot gives lastIndexOf -1 and substring throws; that, a bad position or a wrong
     * element type are caught and printed.
     */
    public static void pauseVideoAt(Play_Activity_Above playActivityAbove, int position) {
        try {
            // With no child attached yet there is no player view to look up.
            if (playActivityAbove.recyclerView.getChildAt(0) == null) {
                return;
            }

            String substring = ((StatusItem) StatusSaverActivity.whatsAppStatuses.get(position)).path.substring(((StatusItem) StatusSaverActivity.whatsAppStatuses.get(position)).path.lastIndexOf("."));
            if (substring.equalsIgnoreCase(".mp4")) {
                VideoPlayerView simpleExoPlayer = (VideoPlayerView) playActivityAbove.recyclerView.getChildAt(0).findViewById(R.id.player);
                if (simpleExoPlayer != null) {
                    if (playActivityAbove.playEnabled) {
                        simpleExoPlayer.startVideo();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The activity is left only when VideoPlayerView.backPress() returns false. All players are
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

        // A preferences file named after the package, separate from "MyPrefsFile" below.
        SharedPreferences sharedPreferencesplay = getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        playEnabled = sharedPreferencesplay.getBoolean("play", true);


        recyclerView = findViewById(R.id.recyclerview);

        // Hidden by default; only the first-visit branch below makes it visible.
        findViewById(R.id.swipeup).setVisibility(View.GONE);

        findViewById(R.id.swipeup).setOnClickListener(new AdCloseListener(Play_Activity_Above.this, 24));

        // The same file and key are checked by the other two play screens, so the hint shows on
        // whichever of them opens first and then on none.
        SharedPreferences get_shared = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (get_shared.getBoolean("my_first", true)) {
            // first visit: show the swipe-up hint
            findViewById(R.id.swipeup).setVisibility(View.VISIBLE);

            new SwipeHintTimer(Play_Activity_Above.this, 3000, 1).start();

            // record that the hint has been shown
            get_shared.edit().putBoolean("my_first", false).apply();
        }


        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        startPosition = intent.getIntExtra("myAdapterpos", 0);

        findViewById(R.id.iv_Action).setOnClickListener(new ClickListener(Play_Activity_Above.this, 0));

        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager();
        recyclerView.setLayoutManager(viewPagerLayoutManager);

        viewPagerLayoutManager.pageChangeListener = new RefreshListener(Play_Activity_Above.this, 13);

        // The shared static list is passed in, and pauseVideoAt indexes that same list with the
        // position it receives.
        StatusPlayerAdapter statusRecyclerAdapter = new StatusPlayerAdapter(Play_Activity_Above.this, StatusSaverActivity.whatsAppStatuses, new StatusTapHandler(Play_Activity_Above.this,17), 0);

        recyclerView.setAdapter(statusRecyclerAdapter);
        recyclerView.setHasFixedSize(true);

        // Jumps straight to the tapped item without animating through the earlier pages.
        recyclerView.scrollToPosition(startPosition);
        BannerAdLoader    newmyAds = new BannerAdLoader(Play_Activity_Above.this, getApplicationContext(), (RelativeLayout) findViewById(R.id.banner_ads), (RelativeLayout) findViewById(R.id.banner_custom), (RelativeLayout) findViewById(R.id.banner_admob), (RelativeLayout) findViewById(R.id.banner_unity));
        newmyAds.loadBannerAd();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Players are released whenever the screen leaves the foreground; onResume does nothing to
        // restore them.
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
