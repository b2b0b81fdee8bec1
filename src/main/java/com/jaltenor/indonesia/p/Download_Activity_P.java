/*
 * Lists the entries returned by FavoriteDatabase.getDownloads in a grid. onCreate sets up the
 * toolbar, banner ads, views and listeners, then calls loadItems, which builds items from the
 * database result through AppData.addDividers and binds a DownloadAdapter to it. The items list is
 * the shared state: the adapter displays it, and openPlayer copies it into MainActivity.items
 * before starting PlayerActivity. A back press first closes the custom-ads overlay and opens the
 * player at the stored position.
 */
package com.jaltenor.indonesia.p;

import app.category.listeners.GridItemListener;
import app.category.listeners.SpanSizeByFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import refresh.RefreshListener;

import db.FavoriteDatabase;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.player.PlayerActivity;

import app.listeners.DownloadActivityClickListener;

import java.util.ArrayList;
import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.videolist.DownloadAdapter;

import ads.BannerAdLoader;

public class Download_Activity_P extends AppCompatActivity {
    /**
     * Final, so the same instance is cleared and refilled on each load; the adapter and openPlayer
     * both read it.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Replaced by the database result on each load, and items is built from it.
     */
    public ArrayList savedItems = new ArrayList<Object>();
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Dialog progressDialog = null;
    public TextView titleText;
    public ImageView topButton;
    public FavoriteDatabase dataSource;
    public LinearLayout emptyView;
    /**
     * Index used to reopen the player when a back press closes the custom-ads overlay.
     */
    public int position;
    public DownloadAdapter adapter;
    public RelativeLayout customAdsLayout;
    public static final int NO_POSITION = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that layout inflation for this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // A back press while the custom-ads overlay is visible hides the overlay and opens the
        // player at position instead of leaving; otherwise the default back runs and finish closes
        // the activity.
        if (customAdsLayout.getVisibility() == View.VISIBLE) {
            customAdsLayout.setVisibility(View.GONE);
            try {
                openPlayer(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Download");
        setSupportActionBar(toolbar);
        customAdsLayout = findViewById(R.id.custom_ads);
        // Starts hidden, so back presses take the normal exit path until the overlay is shown.
        customAdsLayout.setVisibility(View.GONE);
        Context context = getApplicationContext();
        RelativeLayout banner_ads = findViewById(R.id.banner_ads);
        RelativeLayout banner_custom = findViewById(R.id.banner_custom);
        RelativeLayout banner_admob = findViewById(R.id.banner_admob);
        RelativeLayout banner_unity = findViewById(R.id.banner_unity);

        new BannerAdLoader(this,context,banner_ads,banner_custom,banner_admob,banner_unity).loadBannerAd();

        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        titleText = findViewById(R.id.dialogue_title);
        emptyView = findViewById(R.id.novideo);
        topButton = findViewById(R.id.top_move);
        TextView btn_retry = findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new DownloadActivityClickListener(this, 0));
        topButton.setOnClickListener(new DownloadActivityClickListener(this, 1));
        emptyView.setVisibility(View.GONE);
        titleText.setText("No download found");
        // A boolean resource picks the column count, 4 on tablets and 2 otherwise.
        if (getResources().getBoolean(R.bool.checkTablet)) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        }
        layoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 5));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 6));
        swipeRefresh.setOnRefreshListener(new GridItemListener(this, 2));
        // Loads only when the list has no entries, so a list that is already filled is not read
        // again.
        if (items.isEmpty()) {
            loadItems();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Routes the toolbar up arrow through onBackPressed so the overlay check applies there too;
     * returning true marks the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void loadItems() {
        // Empties the old lists and notifies the existing adapter so it does not draw rows that
        // are gone; a failure here is printed and the load still goes on.
        try {
            if (!items.isEmpty()) {
                items.clear();
                if (!savedItems.isEmpty()) { //already loaded
                    savedItems.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The indicator is switched on and then off within this same call, because getDownloads
        // returns its list directly.
        swipeRefresh.setRefreshing(true);
        dataSource = new FavoriteDatabase(getApplicationContext());
        // If reading or building the list throws, the error is printed and items may stay empty,
        // which makes the empty view appear below.
        try {
            savedItems = dataSource.getDownloads();
            AppData.addDividers(savedItems, items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is created on each load and bound to the same items list.
        adapter = new DownloadAdapter(getApplicationContext(), items, new RefreshListener(this, 12));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setRefreshing(false);
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    public final void openPlayer(int pos) {
        // Example: pos 3 means items.get(3), which after the copy below is also
        // MainActivity.items.get(3), since addAll keeps the order.
        try {
            Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
            intent.putExtra("position", pos);
            intent.putExtra("TokenNextPage", "0");
            intent.putExtra("type", "latest");
            intent.putExtra("format", "p");
            // Replaces the contents of the static MainActivity.items with this screen's list
            // before the player starts.
            MainActivity.items.clear();
            MainActivity.items.addAll(items);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
