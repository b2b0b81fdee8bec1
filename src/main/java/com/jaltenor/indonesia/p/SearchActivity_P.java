/*
 * Searches videos by the text in a SearchView and shows the results in a paged grid, opening the
 * player on a tapped result. onCreate builds the toolbar, buttons and scroll listeners, wires the
 * search view's close and query-text listeners, and starts a search with refreshVideos.
 * refreshVideos sends the query under "s", together with the static currentPage and a fresh seed,
 * and enqueues it with SearchCallback. openPlayer copies the results into MainActivity.items and
 * starts PlayerActivity with the query as "tags". When the ads layout is showing, back closes it
 * and opens the player at scrollPosition instead of leaving.
 */
package com.jaltenor.indonesia.p;

import app.category.listeners.SpanSizeByFragment;
import app.category.listeners.NextPageScrollListener;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ToolbarClickListener;
import app.listeners.SearchItemListener;
import app.listeners.SearchCallback;
import app.listeners.SearchQueryListener;

import network.ApiClient;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.videolist.VideoAdapter;

@TargetApi(16)
public class SearchActivity_P extends AppCompatActivity {
    public AVLoadingIndicatorView bottomProgress;
    public RecyclerView recyclerView;
    /**
     * scrollPosition is the position onBackPressed opens in the player after hiding the ads
     * layout. seed is 123 until refreshVideos replaces it with a value from 1 to 31999.
     */
    public int seed = 123, scrollPosition;
    public SwipeRefreshLayout swipeRefresh;
    public VideoAdapter adapter;
    /**
     * Sent as the "s" parameter and the "tags" extra. Nothing in this class assigns it, so it
     * holds whatever other code has set, possibly null.
     */
    public String query;
    /**
     * Static, so all instances of this activity share one page value, which refreshVideos resets
     * to "1".
     */
    public static String currentPage;
    public SearchView searchView;
    /**
     * Starts empty with every new instance and is the same list object given to VideoAdapter.
     */
    public final ArrayList videoList = new ArrayList<>();
    public ImageView backButton, topMoveButton;
    public LinearLayout noVideoLayout;
    public RelativeLayout adsLayout;
    public GridLayoutManager layoutManager;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context goes through ViewPumpContextWrapper.wrap before anything in the activity
        // uses it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {
        // While the ads layout is visible, back hides it and opens the player at scrollPosition
        // instead of closing. Any failure in that step is only printed.
        if (adsLayout.getVisibility() == View.VISIBLE) {
            adsLayout.setVisibility(View.GONE);
            try {
                openPlayer(scrollPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise the default back handling runs and finish is called as well.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchactivity_all);
        // Hidden at start, so the first back press leaves the activity unless other code shows
        // this layout.
        adsLayout = findViewById(R.id.custom_ads);
        adsLayout.setVisibility(View.GONE);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        backButton = findViewById(R.id.btnback);
        bottomProgress = findViewById(R.id.bottom_progressbar);
        recyclerView = findViewById(R.id.recyclerview);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        noVideoLayout = findViewById(R.id.novideo);
        topMoveButton = findViewById(R.id.top_move);
        bottomProgress.setVisibility(View.GONE);
        searchView = findViewById(R.id.SearchView);
        searchView.requestFocus();
        backButton.setOnClickListener(new ToolbarClickListener(this, 0));
        searchView.setOnCloseListener(new SearchItemListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        findViewById(R.id.btn_retry).setOnClickListener(new ToolbarClickListener(this, 1));
        topMoveButton.setOnClickListener(new ToolbarClickListener(this, 2));
        noVideoLayout.setVisibility(View.GONE);
        // Four columns when checkTablet is true, two otherwise. layoutManager must be set here
        // because the page listener below is built with it.
        if (getResources().getBoolean(R.bool.checkTablet)) {
            GridLayoutManager glm = new GridLayoutManager(this, 4);
            glm.setSpanSizeLookup(new SpanSizeByFragment(this, 9));
            recyclerView.setLayoutManager(glm);
            layoutManager = glm;
        } else {
            GridLayoutManager glm = new GridLayoutManager(this, 2);
            glm.setSpanSizeLookup(new SpanSizeByFragment(this, 9));
            recyclerView.setLayoutManager(glm);
            layoutManager = glm;
        }
        // The adapter gets the application context, while the layout manager above gets the
        // activity.
        adapter = new VideoAdapter(getApplicationContext(), videoList, new SearchItemListener(this));
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 11));
        NextPageScrollListener snapHelper = new NextPageScrollListener(this, layoutManager, 3);
        recyclerView.addOnScrollListener(snapHelper);
        swipeRefresh.setOnRefreshListener(new SearchItemListener(this));
        // On a new instance the list is always empty at this point, so the search request starts.
        // In that case the adapter is attached later, not here.
        if (videoList.isEmpty()) {
            refreshVideos();
        } else {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list is cleared before the seed is drawn, which is the reverse of the fragments. The two
     * steps do not depend on each other. swipeRefresh must already be assigned, which onCreate
     * does before calling this.
     */
    public final void refreshVideos() {
        currentPage = "1";
        try {
            if (!videoList.isEmpty()) {
                videoList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // nextInt(31999) gives 0 to 31998, so seed lands in 1 to 31999.
            seed = new Random().nextInt(31999) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        swipeRefresh.setRefreshing(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "search");
        map.put("s", query);
        map.put("page", currentPage);
        map.put("seed", Integer.toString(seed));
        // The string from AppData is Base64-decoded (URL-safe, unpadded, unwrapped) and passed
        // with the map. Unlike the fragments, this refresh passes 1 to its callback.
        apiInterface.VideoList(new String(Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)), map)
                .enqueue(new SearchCallback(this, 1));
    }

    /**
     * Besides the position, page, seed and format, the intent carries type "search" and the query
     * as "tags", so the player can repeat the same search. MainActivity.items is replaced with the
     * current results, and exceptions are only printed.
     */
    public final void openPlayer(int position) {
        try {
            final Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("TokenNextPage", currentPage);
            intent.putExtra("type", "search");
            intent.putExtra("tags", query);
            intent.putExtra("format", "p");
            intent.putExtra("seed", seed);
            MainActivity.items.clear();
            MainActivity.items.addAll(videoList);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
