/*
 * Watches RecyclerView scrolling and, when the user nears the end of the loaded list, sends the
 * next-page request for the screen that owns the listener. onScrolled finds the last visible
 * position for the layout manager in use. It compares the item count with previousTotal to tell
 * whether the pending page has arrived. Only when loading is false and the end is within
 * visibleThreshold does it dispatch on NextPageScrollListener.kind. Each branch checks that
 * screen's page token and, unless the token is null or "0", builds string parameters and enqueues
 * a network call. loading is set back to true after each dispatch, so nothing more fires until the
 * item count grows.
 */
package com.jaltenor.indonesia.library;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listeners.SearchCallback;

import com.google.android.gms.internal.ads.ApiCallback;
import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;
import com.jaltenor.indonesia.category.Category_Select_P;
import com.jaltenor.indonesia.p.FragmentHome_P;
import com.jaltenor.indonesia.p.FragmentTrending_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.player.PlayerActivity;
import com.jaltenor.indonesia.retrofit.ApiInterface;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

import network.ApiClient;

import app.category.listeners.CategoryResponseCallback;
import app.category.listeners.NextPageScrollListener;

import listeners.VideoResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pagination for PagerLayoutManager and GridLayoutManager and
 * StaggeredGridLayoutManager
 */

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Asks for the next page once the last visible position comes within visibleThreshold of the
     * item count. NextPageScrollListener.kind chooses which screen loads.
     */
    public int visibleThreshold = 10;
    /**
     * Item count recorded when the last page arrived; a larger count means the pending load has
     * finished.
     */
    public int previousTotal = 0;
    /**
     * Starts true so that the first filling of the list is treated as the result of a load rather
     * than as a trigger.
     */
    public boolean loading = true;

    public final LinearLayoutManager layoutManager;

    // ViewPager layout pagination
    public EndlessScrollListener(ViewPagerLayoutManager layoutManager) {
        // The ViewPager variant keeps the default threshold of 10.
        this.layoutManager = layoutManager;
    }

    // GridLayout pagination, threshold scaled by the span count
    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.layoutManager = gridLayoutManager;
        // visibleThreshold becomes 10 times gridLayoutManager.getSpanCount(); for example, a span count of 3 gives 30.
        visibleThreshold = visibleThreshold * gridLayoutManager.getSpanCount();
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {

        int totalItemCount;
        int lastVisibleItemPosition;
        totalItemCount = layoutManager.getItemCount();

        if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {

            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) (Object) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            for (int i = 0; i < staggeredGridLayoutManager.getSpanCount(); i++) {
                lastPositions[i] = staggeredGridLayoutManager.findLastVisibleItemPositions(null)[i];
            }
            // Takes the largest last-visible position across spans; spans reporting 7, 9 and 8
            // give 9.
            int maxPosition = 0;
            for (int i = 0; i < staggeredGridLayoutManager.getSpanCount(); i++) {
                if (i == 0) {
                    maxPosition = lastPositions[i];
                } else if (lastPositions[i] > maxPosition) {
                    maxPosition = lastPositions[i];
                }
            }
            lastVisibleItemPosition = maxPosition;

        } else if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager reports the last visible adapter position across all spans
            // directly.
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        // A shrinking list, as after a refresh, resets previousTotal; dropping to zero also sets
        // loading, so the next fill is waited for instead of triggering a request.
        if (totalItemCount < previousTotal) {
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The count grew past previousTotal, so the awaited page has arrived and scrolling may
        // request again.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }


        // With the default threshold, 40 items and a last visible position of 31 give 41 > 40, so
        // a page is requested; at position 30 the sum is 40 and nothing happens. A grid with span
        // count 3 uses 30, so it fires from position 11.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {

            // Throws ClassCastException unless the subclass is a NextPageScrollListener. target
            // must match kind: 0 category, 1 home, 2 trending, 3 search, 4 player, and anything
            // else a profile visit.
            NextPageScrollListener listener = (NextPageScrollListener) this;
            int kind = listener.kind;
            Object target = listener.host;
            switch (kind) {
                case 0: {
                    Category_Select_P categorySelect = (Category_Select_P) target;
                    // A token of "0" in any letter case, or null, means there are no more pages.
                    // The null check can come second because equalsIgnoreCase returns false on
                    // null.
                    if (!"0".equalsIgnoreCase(categorySelect.nextPageToken) && categorySelect.nextPageToken != null) {
                        // The category token is an instance field; the other screens below check a
                        // static token on their class, shared by every instance of that screen.
                        categorySelect.loadingIndicator.setVisibility(View.VISIBLE);
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "category");
                        params.put("page", categorySelect.nextPageToken);
                        params.put("tags", categorySelect.tags);
                        params.put("filter", categorySelect.filter);
                        // All parameters are strings, so the int seed is converted, for example 42
                        // to "42".
                        params.put("seed", Integer.toString(categorySelect.seed));
                        // The decoded bytes become the request path.
                        byte[] decodedPath = Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                        apiInterface.VideoList(new String(decodedPath), params).enqueue(new CategoryResponseCallback(categorySelect, 1));
                    }
                    break;
                }
                case 1:
                    // For home and trending this code only checks the token; the screen's
                    // loadMoreVideos builds and sends the request.
                    if (!"0".equalsIgnoreCase(FragmentHome_P.currentPage) && FragmentHome_P.currentPage != null) {
                        ((FragmentHome_P) target).loadMoreVideos();
                    }
                    break;
                case 2:
                    if (!"0".equalsIgnoreCase(FragmentTrending_P.currentPage) && FragmentTrending_P.currentPage != null) {
                        ((FragmentTrending_P) target).loadMoreVideos();
                    }
                    break;
                case 3:
                    if (!"0".equalsIgnoreCase(SearchActivity_P.currentPage) && SearchActivity_P.currentPage != null) {
                        SearchActivity_P searchActivity = (SearchActivity_P) target;
                        // The search branch shows its bottom progress bar, then sends the query as
                        // s along with the static page token and the seed.
                        searchActivity.bottomProgress.setVisibility(View.VISIBLE);
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "search");
                        params.put("s", searchActivity.query);
                        params.put("page", SearchActivity_P.currentPage);
                        params.put("seed", Integer.toString(searchActivity.seed));
                        byte[] decodedPath = Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                        apiInterface.VideoList(new String(decodedPath), params).enqueue(new SearchCallback(searchActivity, 0));
                    }
                    break;
                case 4:
                    if (!"0".equalsIgnoreCase(PlayerActivity.tokenNextPage) && PlayerActivity.tokenNextPage != null) {
                        PlayerActivity playerActivity = (PlayerActivity) target;
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        HashMap<String, String> params = new HashMap<>();
                        // A category request from the player carries tags and filter as in case 0,
                        // but no seed is sent here.
                        if ("category".equals(playerActivity.type)) {
                            params.put("type", playerActivity.type);
                            params.put("page", PlayerActivity.tokenNextPage);
                            params.put("tags", playerActivity.tags);
                            params.put("filter", playerActivity.filter);
                        } else {
                            params.put("type", playerActivity.type);
                            params.put("page", PlayerActivity.tokenNextPage);
                            // A search goes on with its words, which the player holds as tags.
                            if ("search".equals(playerActivity.type)) params.put("s", playerActivity.tags);
                        }
                        byte[] decodedPath = Base64.decode(AppData.getvideoportrait(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                        // Results go to ApiCallback with code 4.
                        apiInterface.VideoList(new String(decodedPath), params).enqueue(new ApiCallback(playerActivity, 4));
                    }
                    break;
                default:
                    // Profile pages take their request path from a different AppData value and
                    // send the user id and page, with no type parameter.
                    if (!"0".equalsIgnoreCase(User_Profile_Visit.currentPage) && User_Profile_Visit.currentPage != null) {
                        User_Profile_Visit profileVisit = (User_Profile_Visit) target;
                        profileVisit.bottomProgressBar.setVisibility(View.VISIBLE);
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("u_id", profileVisit.userId);
                        params.put("page", User_Profile_Visit.currentPage);
                        byte[] decodedPath = Base64.decode(AppData.getuserportrait(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                        apiInterface.VideoList(new String(decodedPath), params).enqueue(new VideoResponseCallback(profileVisit, 1));
                    }
                    break;
            }

            // Set even when a null or "0" token stopped the request, so no further dispatch
            // happens until the item count grows past previousTotal.
            loading = true;

        }
    }
}
