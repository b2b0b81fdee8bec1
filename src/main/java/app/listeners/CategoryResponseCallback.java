/*
 * Handles the Retrofit reply for the category list. A good reply builds a fresh VideoListAdapter
 * over the returned categories and installs it on the fragment's RecyclerView, replacing any
 * earlier adapter. A failed call or a bad body shows the empty view instead, and every path stops
 * the swipe-refresh spinner.
 */
package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.model.SectionDataModel;
import com.jaltenor.indonesia.p.FragmentCategory_P;

import app.category.listeners.GridItemListener;
import app.videolist.VideoListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryResponseCallback implements Callback {
    public final FragmentCategory_P fragment;


    public CategoryResponseCallback(FragmentCategory_P fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A null body makes this cast or field read throw, so the catch below shows the empty
            // view instead of a list.
            fragment.items = ((SectionDataModel) response.body()).mycat;
            VideoListAdapter adapter = new VideoListAdapter(fragment.rootView.getContext(), fragment.items, new GridItemListener(this, 4), 1);
            fragment.recyclerView.setAdapter(adapter);
            fragment.swipeRefresh.setRefreshing(false);
            fragment.emptyView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
