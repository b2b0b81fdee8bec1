/*
 * Shows a grid of randomly chosen videos, one column on phones and two on tablets, with
 * pull-to-refresh, a retry button and a scroll-to-top button. The adapter is created once per view
 * around the final videos list. loadVideos refills that same list in place: it clears it, takes a
 * random selection from the database helper and passes it through AppData.addDividersItems into
 * videos. It then puts one extra item at the front and reattaches the adapter.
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

import cc.HomeClickListener;
import cc.HomeAdListener;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.ArrayList;

import app.videolist.FunnyAdapter;

public class FragmentHome_F extends Fragment {

    /**
     * Final list shared with the adapter. Every reload changes its contents instead of replacing
     * it, so the adapter always sees current data.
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

    public FragmentHome_F() {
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
        ((TextView) rootView.findViewById(R.id.btn_retry)).setOnClickListener(new HomeClickListener(this, 0));
        // The retry button gets HomeClickListener with 0 and the top button with 1.
        topButton.setOnClickListener(new HomeClickListener(this, 1));

        emptyLayout.setVisibility(View.GONE);
        // checkTablet true gives 2 grid columns, otherwise 1.
        int columnCount = getResources().getBoolean(R.bool.checkTablet) ? 2 : 1;

        gridLayoutManager = new GridLayoutManager(rootView.getContext(), columnCount);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeByFragment(this, 3));
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter and the swipe-refresh layout each get their own HomeAdListener for this
        // fragment.
        adapter = new FunnyAdapter(rootView.getContext(), videos, new HomeAdListener(this));
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 4));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new HomeAdListener(this));

        // Items already present mean the view is being recreated for an instance that still holds
        // data, so only the adapter is reattached.
        if (videos.isEmpty())
            loadVideos();
        else
            recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Refills the grid without swapping the list or the adapter. Clearing first, with a notify,
     * keeps the attached adapter in step; an exception there is printed and the reload goes on.
     */
    public final void loadVideos() {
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
        // The database result is not shown directly; only videos, filled through this call,
        // reaches the adapter.
        AppData.addDividersItems(videoList, videos);
        ArrayList<VideoItem> featuredList = new ArrayList<>();
        // A VideoItem built with the int 2 goes in at index 0, ahead of every loaded item.
        featuredList.add(new VideoItem(2));
        videos.addAll(0, featuredList);
        // Setting the same adapter again makes the RecyclerView rebuild its rows from the refilled
        // list.
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);
        if (videos.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }
}
