/*
 * Shows one category's saved items, or the bookmarked items when the category id is -1. It reads
 * them from the local "data" table and shows them in a grid of two columns on tablets or one on
 * phones. loadVideos fills the videos list in place, adding divider entries through AppData, and
 * the adapter shares that list. The retry button, scroll-to-top button, swipe refresh, span sizing
 * and adapter callbacks all go to listener objects built with this activity.
 */
package com.jaltenor.indonesia.category;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.BannerAdLoader;

import app.category.listeners.CategoryAdController;
import app.category.listeners.CategoryClickListener;
import app.category.listeners.SpanSizeByFragment;
import app.videolist.FunnyAdapter;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;

public class Category_Select_F extends AppCompatActivity {

    public static final int defaultPosition = 0;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    public final ArrayList videos = new ArrayList();

    public int categoryId;
    public String categoryName;
    public RelativeLayout adContainer;
    public RecyclerView recyclerView;
    public FunnyAdapter videoAdapter;
    public LinearLayout emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public GridLayoutManager gridLayoutManager;
    public ImageView scrollToTopButton;
    public BasicDatabaseHelper database;

    @Override
    public void onBackPressed() {
        // When the overlay is showing, back only hides it. Otherwise the activity closes.
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_select);

        adContainer = findViewById(R.id.custom_ads);
        // The overlay starts hidden. Only onBackPressed here changes it after that.
        adContainer.setVisibility(View.GONE);

        RelativeLayout bannerArea = findViewById(R.id.banner_ads);
        RelativeLayout customBanner = findViewById(R.id.banner_custom);
        RelativeLayout admobBanner = findViewById(R.id.banner_admob);
        RelativeLayout unityBanner = findViewById(R.id.banner_unity);
        // Passes the banner area and its three provider containers to one loader, which fills
        // them.
        new BannerAdLoader(this, getApplicationContext(), bannerArea, customBanner, admobBanner, unityBanner).loadBannerAd();

        database = new BasicDatabaseHelper(this);



        Intent intent = getIntent();
        // A missing category_id extra gives category 0, and -1 switches the query to bookmarks.
        categoryId = intent.getIntExtra("category_id", 0);
        // This can be null if the extra is missing, and the toolbar then has no title.
        categoryName = intent.getStringExtra("category_name");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(categoryName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ImageView btn_filter = findViewById(R.id.btn_filter);
        btn_filter.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        emptyView = findViewById(R.id.novideo);
        scrollToTopButton = findViewById(R.id.top_move);

        TextView btnRetry = findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(new CategoryClickListener(this, 0));

        scrollToTopButton.setOnClickListener(new CategoryClickListener(this, 1));


        emptyView.setVisibility(View.GONE);

        // Determine layout by device type
        if (getResources().getBoolean(R.bool.checkTablet)) {
            // Two columns on tablets, one on phones. The span lookup below decides how many
            // columns each entry takes.
            gridLayoutManager = new GridLayoutManager(this, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 1);
        }
        gridLayoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 0));
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter is given the same videos list that loadVideos fills.
        videoAdapter = new FunnyAdapter(getApplicationContext(), videos, new CategoryAdController(this));

        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 1));


        recyclerView.setAdapter(videoAdapter);

        swipeRefresh.setOnRefreshListener(new CategoryAdController(this));

        // The list is created empty with the activity, so this branch loads the data.
        if (videos.isEmpty()) {
            loadVideos();
        } else {
            recyclerView.setAdapter(videoAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Load initial list
    public void loadVideos() {
        try {
            // Clearing first keeps a reload from appending to the old list. The adapter is notified
            // only when there was something to clear.
            if (!videos.isEmpty()) {
                videos.clear();
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ArrayList items = new ArrayList();
        // Only indexes 1 (data_value), 2 (data_id) and 3 (bookmark) are read below.
        String[] columns = {"categories_id", "data_value", "data_id", "bookmark", "read", "data_lang"};
        // A category id of -1 lists the bookmarked items instead of a category
        Cursor cursor = categoryId != -1
                ? database.database.query(true, "data", columns, "data_lang = ? AND categories_id = ?",
                new String[]{"1", Integer.toString(categoryId)}, null, null, "data_id ASC", null)
                : database.database.query(true, "data", columns, "bookmark = ?", new String[]{"1"}, null, null, "data_id ASC", null);
        // The query is distinct and ordered by data_id. The category branch also requires
        // data_lang "1", which the bookmark branch does not.
        if (cursor != null) {
            try {
                // On an empty result isAfterLast() is already true, so the loop does not run.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String value = cursor.getString(1);
                    VideoItem item = new VideoItem(value);
                    item.bookmark = cursor.getInt(3);
                    item.dataId = cursor.getInt(2);
                    items.add(item);
                    cursor.moveToNext();
                }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        // Rows become entries with dividers. For example, 13 rows with adInterval 6 give 15
        // entries.
        AppData.addDividersItems(items, videos);
        // Setting the adapter again makes the RecyclerView bind every entry from scratch.
        recyclerView.setAdapter(videoAdapter);
        // Stops the spinner a swipe refresh started. Loading is synchronous, so it is done by this
        // point.
        swipeRefresh.setRefreshing(false);
        // Any row at all makes the list non-empty, so the empty view shows only when the query
        // returned nothing.
        if (videos.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


}
