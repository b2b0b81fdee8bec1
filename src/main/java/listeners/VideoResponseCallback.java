/*
 * Handles Retrofit responses carrying a VideoGet page for User_Profile_Visit, in two modes. Mode 0
 * is a fresh load: it replaces the activity's video list, builds a new VideoAdapter, stops the
 * swipe-refresh spinner, and shows the empty-state layout on a null body or unsuccessful reply.
 * Any other mode appends the page to the existing list and adapter and hides the bottom progress
 * bar. Both modes store the next page token in the static User_Profile_Visit.currentPage.
 */
package listeners;

import android.view.View;

import app.category.listeners.GridItemListener;

import app.videolist.VideoAdapter;

import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.userlogin.User_Profile_Visit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoResponseCallback implements Callback {
    public final int mode;
    public final User_Profile_Visit owner;

    public VideoResponseCallback(User_Profile_Visit activity, int action) {
        this.mode = action;
        this.owner = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (mode == 0) {
            if (response.body() != null) {
                try {
                    VideoGet vg = (VideoGet) response.body();
                    // success is a string compared without case, so "TRUE" also counts; a null
                    // success returns false here and takes the else branch.
                    if ("true".equalsIgnoreCase(vg.success)) {
                        String token = vg.nextPageToken;
                        // With no next token the page marker is set to "0" rather than left at the
                        // previous page's value.
                        if (token != null) {
                            User_Profile_Visit.currentPage = token;
                        } else {
                            User_Profile_Visit.currentPage = "0";
                        }
                        owner.videoList = vg.items;
                        // The adapter is rebuilt on every fresh load rather than refilled, and its
                        // GridItemListener gets this callback with mode 6.
                        owner.videoAdapter = new VideoAdapter(owner.getApplicationContext(), owner.videoList, new GridItemListener(this, 6));
                        owner.recyclerView.setAdapter(owner.videoAdapter);
                        owner.swipeRefreshLayout.setRefreshing(false);
                        owner.noVideoLayout.setVisibility(View.GONE);
                    } else {
                        owner.swipeRefreshLayout.setRefreshing(false);
                        owner.noVideoLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                owner.swipeRefreshLayout.setRefreshing(false);
                owner.noVideoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (response.body() != null) {
                try {
                    VideoGet vg = (VideoGet) response.body();
                    if ("true".equalsIgnoreCase(vg.success)) {
                        String token = vg.nextPageToken;
                        if (token != null) {
                            User_Profile_Visit.currentPage = token;
                        } else {
                            User_Profile_Visit.currentPage = "0";
                        }
                        // Appending relies on an earlier mode-0 load having set videoList and
                        // videoAdapter; if either is null, the NullPointerException is caught and
                        // printed below.
                        owner.videoList.addAll(vg.items);
                        owner.videoAdapter.notifyDataSetChanged();
                        owner.bottomProgressBar.setVisibility(View.GONE);
                    } else {
                        owner.bottomProgressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                owner.bottomProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure, mode 0 shows the empty-state view, while the paging mode only hides the
        // bottom bar and leaves the current list in place.
        if (mode == 0) {
            owner.swipeRefreshLayout.setRefreshing(false);
            owner.noVideoLayout.setVisibility(View.VISIBLE);
            t.printStackTrace();
        } else {
            owner.bottomProgressBar.setVisibility(View.GONE);
        }
    }
}
