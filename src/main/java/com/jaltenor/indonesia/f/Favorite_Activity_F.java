/*
 * Shows the user's bookmarked videos in a grid, with pull-to-refresh, a retry button, a
 * scroll-to-top button and a banner ad. onCreate wires the views and listeners, then calls
 * loadFavorites. loadFavorites reads every row flagged bookmark = 1 from the local database in
 * random order and builds VideoItem objects from them. It passes them through
 * AppData.addDividersItems into the favorites list and hands that list to a new FunnyAdapter. The
 * favorites field is reused across reloads, so each load clears it first and sets the empty-state
 * layout from its size afterwards.
 */
package com.jaltenor.indonesia.f;

import app.category.listeners.SpanSizeByFragment;

import android.content.Context;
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

import app.videolist.FunnyAdapter;

import ads.BannerAdLoader;

import cc.FavoriteClickListener;
import cc.FavoriteAdListener;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;
import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Favorite_Activity_F extends AppCompatActivity {

    // Activity internal variables
    public final ArrayList<VideoItem> favorites;
    public BasicDatabaseHelper database;
    public FunnyAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout adContainer;
    public static final int DEFAULT_MODE = 0;

    public LinearLayout emptyLayout;
    public TextView emptyTitle;
    public ImageView topButton;

    public Favorite_Activity_F() {
        favorites = new ArrayList<>();
    }

    /**
     * Wraps the base context with ViewPump before the activity uses it, so ViewPump can intercept
     * layout inflation for this activity.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * While the custom ad container is visible, back only hides it; the activity closes only when
     * the container is already hidden. The toolbar's up arrow also comes here, through
     * onSupportNavigateUp.
     */
    @Override
    public final void onBackPressed() {
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist);

        adContainer = findViewById(R.id.custom_ads);
        // The container starts hidden, so the first back press leaves the screen unless something
        // shows the container later.
        adContainer.setVisibility(View.GONE);

        new BannerAdLoader(this, getApplicationContext(), findViewById(R.id.banner_ads), findViewById(R.id.banner_custom), findViewById(R.id.banner_admob), findViewById(R.id.banner_unity)).loadBannerAd();

        // Database helper
        database = new BasicDatabaseHelper(getApplicationContext());

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favorite");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initializing widgets
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyTitle = findViewById(R.id.dialogue_title);
        emptyLayout = findViewById(R.id.novideo);
        topButton = findViewById(R.id.top_move);
        ((TextView) findViewById(R.id.btn_retry)).setOnClickListener(new FavoriteClickListener(this, 0));
        topButton.setOnClickListener(new FavoriteClickListener(this, 1));

        emptyLayout.setVisibility(View.GONE);
        emptyTitle.setText("No favorite found");

        // The checkTablet boolean resource picks the grid width: true gives 2 columns, false gives
        // 1.
        int columnCount = getResources().getBoolean(R.bool.checkTablet) ? 2 : 1;

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), columnCount);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 2));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 3));
        refreshLayout.setOnRefreshListener(new FavoriteAdListener(this));

        recyclerView.setAdapter(adapter);

        // The constructor is the only place the list is created, so it is empty on every new
        // instance and this first load always runs.
        if (favorites.isEmpty())
            loadFavorites();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Rebuilds the grid from the database. The in-place clear is followed by notifyDataSetChanged
     * so an attached adapter is not left holding rows that no longer exist. Any exception there is
     * printed and the load goes on.
     */
    public final void loadFavorites() {
        try {
            if (!favorites.isEmpty()) {
                favorites.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ArrayList<VideoItem> dataList = new ArrayList<>();
        // The loop below reads by index in this order: 1 is data_value, 2 is data_id, 3 is
        // bookmark.
        String[] columns = {"categories_id", "data_value", "data_id", "bookmark", "read", "data_lang"};
        // Distinct query of rows whose bookmark column equals the string 1, ordered by SQLite's
        // random(), so the order differs on each load.
        Cursor cursor = database.database.query(true, "data", columns, "bookmark = ?", new String[]{"1"}, null, null, "random()", null);
        if (cursor != null) {
            try {
                // On an empty result the cursor is already past the end, so the loop body never
                // runs and dataList stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String value = cursor.getString(1);
                    VideoItem data = new VideoItem(value);
                    data.bookmark = cursor.getInt(3);
                    data.dataId = cursor.getInt(2);
                    dataList.add(data);
                    cursor.moveToNext();
                }
            } finally {
                if (!cursor.isClosed())
                    cursor.close();
            }
        }

        // Only favorites, not dataList, is given to the adapter, so this call decides what the
        // grid shows.
        AppData.addDividersItems(dataList, favorites);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
        // A fresh adapter is built around the same favorites list on every load.
        adapter = new FunnyAdapter(getApplicationContext(), favorites, new FavoriteAdListener(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);

        // The empty-state view appears when the load left nothing in favorites.
        if (favorites.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }
}
