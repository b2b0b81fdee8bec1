/*
 * Shows a grid of "popular" videos loaded page by page from the API, and opens the player on a
 * tapped item. onCreateView wires the views, buttons, swipe refresh and scroll listeners, then
 * loads page one or reattaches the adapter to the list still held. refreshVideos resets the static
 * currentPage and draws a new seed. loadMoreVideos reuses both values, and each enqueues the
 * request with TrendingCallback, passing 0 for a refresh and 1 for a further page. openPlayer
 * copies the list into MainActivity.items and starts PlayerActivity with matching extras.
 */
package com.jaltenor.indonesia.p;

import app.category.listeners.SpanSizeByFragment;
import app.category.listeners.NextPageScrollListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import db.FavoriteDatabase;

import app.listeners.TrendingClickListener;
import app.listeners.TrendingItemListener;
import app.listeners.TrendingCallback;

import network.ApiClient;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.home.MainActivity;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.videolist.VideoAdapter;

public class FragmentTrending_P extends Fragment {
    public AVLoadingIndicatorView bottomProgress;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Stays 123 until the first refreshVideos and then holds a value from 1 to 31999, shared by
     * all later page requests and by the player intent.
     */
    public int seed = 123, scrollPosition;
    public FavoriteDatabase favoriteDatabase;
    public View rootView;
    public VideoAdapter adapter;
    /**
     * One static value for all instances of this class, reset to "1" only by refreshVideos.
     */
    public static String currentPage;
    /**
     * Kept across view recreation because it belongs to the fragment, and handed to VideoAdapter
     * as the same object.
     */
    public final ArrayList videoList = new ArrayList<>();
    public LinearLayout noVideoLayout;
    public ImageView topMoveButton;
    public GridLayoutManager layoutManager;

    public FragmentTrending_P() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videolist, container, false);
        Context context = getContext();
        favoriteDatabase = new FavoriteDatabase(context);
        bottomProgress = rootView.findViewById(R.id.bottom_progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        noVideoLayout = rootView.findViewById(R.id.novideo);
        topMoveButton = rootView.findViewById(R.id.top_move);
        bottomProgress.setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_retry).setOnClickListener(new TrendingClickListener(this, 0));
        topMoveButton.setOnClickListener(new TrendingClickListener(this, 1));
        noVideoLayout.setVisibility(View.GONE);
        // Four columns when checkTablet is true, two otherwise. Either way layoutManager is set
        // before the page listener is built with it.
        if (getResources().getBoolean(R.bool.checkTablet)) {
            GridLayoutManager glm = new GridLayoutManager(getContext(), 4);
            glm.setSpanSizeLookup(new SpanSizeByFragment(this, 8));
            recyclerView.setLayoutManager(glm);
            layoutManager = glm;
        } else {
            GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
            glm.setSpanSizeLookup(new SpanSizeByFragment(this, 8));
            recyclerView.setLayoutManager(glm);
            layoutManager = glm;
        }
        // TrendingItemListener serves both as the item listener here and as the swipe refresh
        // listener below.
        adapter = new VideoAdapter(getContext(), videoList, new TrendingItemListener(this));
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 10));
        NextPageScrollListener snapHelper = new NextPageScrollListener(this, layoutManager, 2);
        recyclerView.addOnScrollListener(snapHelper);
        swipeRefresh.setOnRefreshListener(new TrendingItemListener(this));
        // An empty list triggers a full reload without attaching the adapter here. A list kept
        // from an earlier view is shown again without any request.
        if (videoList.isEmpty()) {
            refreshVideos();
        } else {
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after onCreateView, because it calls swipeRefresh, which is assigned there.
     */
    public final void refreshVideos() {
        currentPage = "1";
        try {
            // Random.nextInt(31999) yields 0 to 31998; adding 1 gives 1 to 31999, so 31998 becomes
            // 31999.
            seed = new Random().nextInt(31999) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Old rows are cleared and the adapter notified before page one is requested. adapter
            // is null-checked because only onCreateView assigns it.
            if (!videoList.isEmpty()) {
                videoList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        swipeRefresh.setRefreshing(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "popular");
        map.put("page", currentPage);
        map.put("seed", Integer.toString(seed));
        // The value from AppData is Base64-decoded (URL-safe, unpadded, unwrapped) into the string
        // passed with the query map.
        apiInterface.VideoList(new String(Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)), map)
                .enqueue(new TrendingCallback(this, 0));
    }

    /**
     * Requests currentPage with the unchanged seed and shows the bottom progress bar. It neither
     * advances the page nor touches the list here.
     */
    public final void loadMoreVideos() {
        bottomProgress.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "popular");
        map.put("page", currentPage);
        map.put("seed", Integer.toString(seed));
        apiInterface.VideoList(new String(Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)), map)
                .enqueue(new TrendingCallback(this, 1));
    }

    /**
     * MainActivity.items is cleared and refilled with this list before the player starts.
     * Exceptions from building or starting the intent are only printed.
     */
    public final void openPlayer(int position) {
        try {
            final Intent intent = new Intent(getContext(), PlayerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("TokenNextPage", currentPage);
            intent.putExtra("type", "popular");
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
