/*
 * Lists the video categories stored in the local database, in a vertical list with pull-to-refresh
 * and an empty-state retry button. onCreateView inflates the layout and builds an adapter. It then
 * either loads the categories or, when the list is still filled from an earlier view, just
 * reattaches the adapter. loadCategories queries the categories table, replaces the categories
 * field with a new list and builds a new VideoListAdapter around it. After a load, the field and
 * the adapter therefore hold the same list.
 */
package com.jaltenor.indonesia.f;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.textfield.CancelDialogListener;

import app.videolist.VideoListAdapter;

import cc.CategoryReloadListener;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.model.Categories;

import java.util.ArrayList;

public class FragmentCategory_F extends Fragment {

    /**
     * Not final, because loadCategories replaces it with a new list; that is why the adapter is
     * rebuilt there as well.
     */
    public ArrayList<Categories> categories;
    public BasicDatabaseHelper database;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public View rootView;
    public static final int DEFAULT_MODE = 0;

    public FragmentCategory_F() {
        categories = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videolist, container, false);

        database = new BasicDatabaseHelper(rootView.getContext());

        // Initializing recyclerview
        recyclerView = rootView.findViewById(R.id.recyclerview);

        // This adapter wraps the current list. Here CategoryReloadListener gets 0, the swipe
        // listener gets 1 and the one built in loadCategories gets 2.
        adapter = new VideoListAdapter(rootView.getContext(), categories, new CategoryReloadListener(this, 0), 0);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.novideo);
        ((TextView) rootView.findViewById(R.id.btn_retry)).setOnClickListener(new CancelDialogListener(this, 3));
        emptyLayout.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        refreshLayout.setOnRefreshListener(new CategoryReloadListener(this, 1));

        // A non-empty list means this instance kept its data while its view was recreated, so no
        // new query is made.
        if (categories.isEmpty())
            loadCategories();
        else
            recyclerView.setAdapter(adapter);

        return rootView;
    }

    public final void loadCategories() {
        // The spinner stays on while the query runs and is switched off at the end of this method.
        refreshLayout.setRefreshing(true);
        try {
            if (!categories.isEmpty()) {
                categories.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ArrayList<Categories> DataList = new ArrayList<>();
        // Distinct rows whose category_lang equals the string 1, in ascending id order. Only
        // category_id and category_name are copied into Categories objects.
        Cursor cursor = database.database.query(true, "categories",
                new String[]{"category_id", "category_name", "category_count", "category_lang"}, "category_lang = ?",
                new String[]{"1"}, null, null, "category_id ASC", null);
        if (cursor != null) {
            try {
                // An empty result leaves the cursor after the last row, so nothing is added and
                // the empty layout is shown below.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Categories data = new Categories();
                    data.setCategoryId(cursor.getInt(0));
                    data.setCategoryName(cursor.getString(1));
                    DataList.add(data);
                    cursor.moveToNext();
                }
            } finally {
                if (!cursor.isClosed())
                    cursor.close();
            }
        }

        // After this swap the previous adapter holds the old list, so a new adapter must be built
        // and attached.
        categories = DataList;
        adapter = new VideoListAdapter(rootView.getContext(), categories, new CategoryReloadListener(this, 2), 0);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(false);

        // The empty-state view shows exactly when the query produced no categories.
        if (categories.isEmpty())
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
    }
}
