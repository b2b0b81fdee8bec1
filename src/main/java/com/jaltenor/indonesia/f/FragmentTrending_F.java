/*
 * Shows a grid of randomly chosen videos for the trending tab, one column on phones and two on
 * tablets. It also has pull-to-refresh, a retry button and a scroll-to-top button. onCreateView
 * builds one adapter around the final videos list and loads only when that list is empty.
 * loadTrending refills the same list in place from the database helper's random selection through
 * AppData.addDividersItems. Unlike the home fragment, it adds no leading item.
 */
package com.jaltenor.indonesia.f;

import app.category.listeners.SpanSizeByFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.TrendingClickListener;
import cc.TrendingAdListener;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;

import app.videolist.FunnyAdapter;

public class FragmentTrending_F extends Fragment {

    /**
     * Final list shared with the adapter; reloads clear and refill it instead of replacing it.
     */
    public final ArrayList<VideoItem> videos;
    public BasicDatabaseHelper database;
    public FunnyAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public ImageView topButton;
    public View rootView;
    public static final int DEFAULT_MODE = 0;

    public FragmentTrending_F() {
        videos = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videolist, container, false);

        database = new BasicDatabaseHelper(rootView.getContext());

        // Initializing widgets
        recyclerView = rootView.findViewById(R.id.recyclerview);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.novideo);
        topButton = rootView.findViewById(R.id.top_move);
        ((TextView) rootView.findViewById(R.id.btn_retry)).setOnClickListener(new TrendingClickListener(this, 0));
        // The retry button gets TrendingClickListener with 0 and the top button with 1.
        topButton.setOnClickListener(new TrendingClickListener(this, 1));

        emptyLayout.setVisibility(View.GONE);
        // checkTablet true gives 2 grid columns, otherwise 1.
        int columnCount = getResources().getBoolean(R.bool.checkTablet) ? 2 : 1;

        gridLayoutManager = new GridLayoutManager(rootView.getContext(), columnCount);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 4));
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter and the swipe-refresh layout each get their own TrendingAdListener for this
        // fragment.
        adapter = new FunnyAdapter(rootView.getContext(), videos, new TrendingAdListener(this));
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 5));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new TrendingAdListener(this));

        // Items already present mean the view is being recreated for an instance that still holds
        // data, so no new query is made.
        if (videos.isEmpty())
            loadTrending();
        else
            recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Refills the grid in place. Clearing first, with a notify, keeps the attached adapter in step
     * with the list; an exception there is printed and the reload goes on.
     */
    public final void loadTrending() {
        try {
            if (!videos.isEmpty()) {
                videos.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ArrayList<VideoItem> videoList = database.getRandomVideos();
        // Only videos, filled through this call, reaches the adapter; videoList itself is never
        // shown.
        AppData.addDividersItems(videoList, videos);
        // Reattaching the same adapter makes the RecyclerView rebuild its rows from the refilled
        // list.
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
        // The empty-state view shows when nothing from the helper ended up in videos.
        if (videos.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }
}
