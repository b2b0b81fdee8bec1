/*
 * Shows categories in a vertical list. onCreateView builds the views, attaches a VideoListAdapter
 * to items and calls loadCategories when items is empty. loadCategories clears the list, turns on
 * the refresh indicator, decodes an endpoint string from AppData and enqueues an asynchronous
 * Retrofit call whose CategoryResponseCallback receives this fragment. Because items lives on the
 * fragment rather than the view, a recreated view reuses the loaded list without a new request.
 */
package com.jaltenor.indonesia.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.TopButtonScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import app.listeners.CategoryClickListener;
import app.listeners.CategoryItemListener;
import app.listeners.CategoryResponseCallback;

import network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

import app.videolist.VideoListAdapter;

public class FragmentCategory_P extends Fragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
  /**
   * The adapter is given this exact list, so the list must be changed in place; assigning a new
   * one would leave the adapter showing the old list.
   */
  public  ArrayList<SectionDataModel> items = new ArrayList<>();
    public LinearLayout emptyView;
    public ImageView topButton;
    public View rootView;

    public static final int NO_POSITION = 0;

    public final void loadCategories() {
        try {
            // Clearing and notifying before the request keeps stale sections off screen while the
            // call is pending; any exception here is printed and loading continues.
            if (!items.isEmpty()) {
                items.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turned on here and not turned off in this method, because the response arrives later
        // through the callback.
        swipeRefresh.setRefreshing(true);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        String def = AppData.categorynewp();
        // Decodes with the URL-safe alphabet, '-' and '_' in place of '+' and '/', and accepts
        // input without '=' padding; the resulting bytes become the string passed to Categorynew.
        byte[] data = Base64.decode(def, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        String endpointUrl = new String(data);
        Call<SectionDataModel> call;
        call = api.Categorynew(endpointUrl);
        // enqueue returns at once, and the result is delivered to CategoryResponseCallback when
        // the call completes.
        call.enqueue(new CategoryResponseCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_videolist, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        emptyView = rootView.findViewById(R.id.novideo);
        topButton = rootView.findViewById(R.id.top_move);
        TextView btn_retry = rootView.findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new CategoryClickListener(this, 0));
        topButton.setOnClickListener(new CategoryClickListener(this, 1));
        emptyView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        Context context = rootView.getContext();
        VideoListAdapter categoryAdapter = new VideoListAdapter(context, this.items, new CategoryItemListener(this), 1);
        recyclerView.addOnScrollListener(new TopButtonScrollListener(this, 8));
        swipeRefresh.setOnRefreshListener(new CategoryItemListener(this));
        recyclerView.setAdapter(categoryAdapter);
        // On a rebuilt view items may already hold data, and then no request is sent.
        if (items.isEmpty()) {
            loadCategories();
        } else {
            recyclerView.setAdapter(categoryAdapter);
        }

        return rootView;
    }
}
