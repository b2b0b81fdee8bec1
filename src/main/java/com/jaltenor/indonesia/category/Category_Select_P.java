/*
 * Shows a grid of videos for a set of tags, loaded from the remote API page by page. loadVideos
 * resets the page token and seed, clears the list, and sends an asynchronous Retrofit request that
 * CategoryResponseCallback handles. A NextPageScrollListener is attached for further pages.
 * openPlayer copies the list into MainActivity.items and passes the page token, tags, filter and
 * seed to PlayerActivity. The filter, tags, seed and page token are fields that loadVideos, the
 * listeners and openPlayer share.
 */
package com.jaltenor.indonesia.category;

import util.RandomUtil;

import app.category.listeners.PickerClickListener;
import app.category.listeners.CategoryResponseCallback;
import app.category.listeners.SpanSizeByFragment;
import app.category.listeners.NextPageScrollListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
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

import app.videolist.VideoAdapter;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;

public class Category_Select_P extends AppCompatActivity {

    public static final int defaultPosition = 0;
    public final ArrayList videos = new ArrayList();
    /**
     * Replaced on every loadVideos with a random value from 1 to 31999, then sent with the request
     * and passed to the player.
     */
    public int seed = 123;
    /**
     * Reset to "1" by loadVideos and passed to the player as TokenNextPage.
     */
    public String nextPageToken;
    public RelativeLayout customAds;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public LinearLayout emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public GridLayoutManager layoutManager;
    public ImageView scrollToTopButton;
    public AVLoadingIndicatorView loadingIndicator;
    public String filter;
    public String sortOrder = "new";
    public String tags;
    public String categoryTitle;
    /**
     * The index that onBackPressed opens in the player after it hides the overlay.
     */
    public int position;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context is what lets the ViewPump font interceptor set up in Application
        // reach this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // When the overlay is showing, back hides it and then opens the player at position.
        // Otherwise the activity closes.
        if (customAds.getVisibility() == View.VISIBLE) {
            customAds.setVisibility(View.GONE);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_select);

        customAds = findViewById(R.id.custom_ads);
        customAds.setVisibility(View.GONE);

        RelativeLayout bannerArea = findViewById(R.id.banner_ads);
        RelativeLayout customBanner = findViewById(R.id.banner_custom);
        RelativeLayout admobBanner = findViewById(R.id.banner_admob);
        RelativeLayout unityBanner = findViewById(R.id.banner_unity);
        new BannerAdLoader(this, getApplicationContext(), bannerArea, customBanner, admobBanner, unityBanner).loadBannerAd();

        // Every load starts with the "new" filter, which is sent as the request's filter
        // parameter.
        filter = "new";

        Intent intent = getIntent();
        categoryTitle = intent.getStringExtra("cat_title");
        // The tags are sent to the API and the player exactly as received, even when null.
        tags = intent.getStringExtra("tags");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(categoryTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadingIndicator = findViewById(R.id.bottom_progressbar);
        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        emptyView = findViewById(R.id.novideo);
        scrollToTopButton = findViewById(R.id.top_move);

        ImageView btn_filter = findViewById(R.id.btn_filter);
        btn_filter.setOnClickListener(new PickerClickListener(this, 0));

        loadingIndicator.setVisibility(View.GONE);

        TextView btnRetry = findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(new PickerClickListener(this, 1));

        scrollToTopButton.setOnClickListener(new PickerClickListener(this, 2));


        emptyView.setVisibility(View.GONE);

        // Determine layout by device type
        if (getResources().getBoolean(R.bool.checkTablet)) {
            // Four columns on tablets and two on phones. Each entry's span comes from
            // SpanSizeByFragment mode 1.
            layoutManager = new GridLayoutManager(this, 4);
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }
        layoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 1));
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 2));

        // Gets the layout manager so it can track scroll position against the loaded list.
        NextPageScrollListener videoPagerSnapHelper = new NextPageScrollListener(this, layoutManager, 0);
        recyclerView.addOnScrollListener(videoPagerSnapHelper);

        // The swipe refresh uses the same listener mode (1) as the retry button.
        swipeRefresh.setOnRefreshListener(new PickerClickListener(this, 1));

        if (videos.isEmpty()) {
            loadVideos();
        } else {
            recyclerView.setAdapter(adapter);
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
        // Every full reload starts again from page "1".
        nextPageToken = "1";
        try {
            // nextInt(31999) returns 0 to 31998, so the seed falls between 1 and 31999.
            seed = new Random().nextInt(32000 - 1) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The list is cleared before the request so old entries do not stay on screen while
            // new ones arrive.
            if (!videos.isEmpty()) {
                videos.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The spinner is turned on here, and this method does not turn it off.
        swipeRefresh.setRefreshing(true);

        // A new service is created from the shared client on each load.
        ApiInterface apiServices = ApiClient.getClient().create(ApiInterface.class);
        HashMap map = RandomUtil.hashMapOf("type", "category");
        map.put("page", nextPageToken);
        map.put("tags", tags);
        map.put("filter", filter);
        map.put("seed", Integer.toString(seed));
        // The native string is decoded as URL-safe Base64 without padding or line wraps, and the
        // bytes become the request's first argument.
        byte[] data = Base64.decode(AppData.getvideoportrait(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        Call call = apiServices.VideoList(new String(data), map);
        // The request is asynchronous, so this method returns before any videos arrive.
        call.enqueue(new CategoryResponseCallback(this, 0));
    }

    public void openPlayer(int index) {
        try {
            Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
            intent.putExtra("position", index);
            intent.putExtra("TokenNextPage", nextPageToken);
            intent.putExtra("type", "category");
            intent.putExtra("format", "p");
            intent.putExtra("tags", tags);
            intent.putExtra("filter", filter);
            intent.putExtra("seed", seed);
            // Replaces the shared static list with the current entries, dividers included, so
            // index refers to the same entry in the player.
            MainActivity.items.clear();
            MainActivity.items.addAll(videos);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
