/*
 * Receives Retrofit replies for the home video list, with action telling a first-page load from a
 * following page. A reply counts as good only when its body is non-null and success equals "true",
 * ignoring case; the next page token is then kept in the static FragmentHome_P.currentPage for the
 * next request. Favorites are removed from the batch before it is merged into fragment.videoList.
 * The first page installs the adapter and stops the swipe spinner, while a following page only
 * notifies the adapter and hides the bottom progress bar.
 */
package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.p.FragmentHome_P;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeResponseCallback implements Callback {
    public final int action;
    public final FragmentHome_P fragment;

    public HomeResponseCallback(FragmentHome_P fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // 0 is the first page, any other value a following page
        switch (action) {
            // A failed first load stops the spinner and shows the no-video layout, while a failed
            // following page only hides the bottom progress bar and logs nothing.
            case 0:
                fragment.swipeRefresh.setRefreshing(false);
                fragment.noVideoLayout.setVisibility(View.VISIBLE);
                t.printStackTrace();
                break;
            default:
                fragment.bottomProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Both branches store the next page token, drop videos for which favoriteDatabase.exists(id) is
        // true, and append the rest with dividers.
        switch(action) {
            case 0:
                if (response.body() != null) {
                    try {
                        VideoGet videoGet = (VideoGet) response.body();
                        String status = videoGet.success;
                        if ("true".equalsIgnoreCase(status)) {
                            String nextPageToken = videoGet.nextPageToken;
                            if (nextPageToken != null) {
                                FragmentHome_P.currentPage = nextPageToken;
                            } else {
                                // A missing token is stored as "0", which the numeric bump below
                                // can parse if the batch ends up empty.
                                FragmentHome_P.currentPage = "0";
                            }
                            ArrayList<VideoColumname> videoList = videoGet.items;
                            Iterator<VideoColumname> iterator = videoList.iterator();
                            // Removing through the iterator lets entries be dropped mid-loop
                            // without a ConcurrentModificationException. If exists throws for one
                            // entry, it is logged and that entry stays.
                            while (iterator.hasNext()) {
                                try {
                                    if (fragment.favoriteDatabase.exists(iterator.next().getId())) {
                                        iterator.remove();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // When every video was a favorite, the page number is bumped and
                            // another page is requested, so "3" becomes "4". A token that is not a
                            // decimal integer makes parseInt throw, and the outer catch logs it
                            // and skips the rest.
                            if (videoList.isEmpty()) {
                                FragmentHome_P.currentPage = Integer.toString(Integer.parseInt(FragmentHome_P.currentPage) + 1);
                                fragment.loadMoreVideos();
                            }
                            AppData.addDividers(videoList, fragment.videoList);
                            ArrayList<VideoColumname> videoList2 = new ArrayList<>();
                            // A single entry built with view type 2 is put at the front of the
                            // whole list after the new videos are appended.
                            VideoColumname videoColumname = new VideoColumname(2);
                            videoList2.add(videoColumname);
                            fragment.videoList.addAll(0, videoList2);
                            // Setting the adapter again makes the RecyclerView rebind from the
                            // merged list. The spinner stops only on this success path or in the
                            // failure branches below.
                            fragment.recyclerView.setAdapter(fragment.adapter);
                            fragment.swipeRefresh.setRefreshing(false);
                            fragment.noVideoLayout.setVisibility(View.GONE);
                        } else {
                            fragment.swipeRefresh.setRefreshing(false);
                            fragment.noVideoLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // An exception here is only logged, so the spinner and the no-video layout
                        // keep whatever state they had.
                        e.printStackTrace();
                    }
                } else {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.noVideoLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (response.body() != null) {
                    try {
                        VideoGet videoGet = (VideoGet) response.body();
                        String status = videoGet.success;
                        if ("true".equalsIgnoreCase(status)) {
                            String nextPageToken = videoGet.nextPageToken;
                            if (nextPageToken != null) {
                                FragmentHome_P.currentPage = nextPageToken;
                            } else {
                                FragmentHome_P.currentPage = "0";
                            }
                            ArrayList<VideoColumname> dataList = new ArrayList<>();
                            ArrayList<VideoColumname> videoList = videoGet.items;
                            Iterator<VideoColumname> iterator = videoList.iterator();
                            while (iterator.hasNext()) {
                                try {
                                    if (fragment.favoriteDatabase.exists(iterator.next().getId())) {
                                        iterator.remove();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            AppData.addDividers(videoList, fragment.videoList);
                            // A following page is appended in place, so notifyDataSetChanged is
                            // enough to show the new rows without swapping the adapter.
                            fragment.adapter.notifyDataSetChanged();
                            fragment.bottomProgress.setVisibility(View.GONE);
                        } else {
                            fragment.bottomProgress.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.bottomProgress.setVisibility(View.GONE);
                }
                break;
        }
    }
}
