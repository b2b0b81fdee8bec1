/*
 * Retrofit callback that turns a trending response into rows on FragmentTrending_P, with the same
 * modes as the search callback but swapped: mode 0 is the full load and any other mode appends a
 * page. Both branches save nextPageToken in the static FragmentTrending_P.currentPage. Before any
 * item is shown, those whose id favoriteDatabase already contains are removed. When a full load is
 * emptied by that filter, it moves the page on by one and calls loadMoreVideos, whose response
 * comes back through this callback.
 */
package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.p.FragmentTrending_P;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrendingCallback implements Callback {
	/**
	 * Mode 0 means a full load with swipe refresh, and any other value means an appended page with
	 * the bottom spinner.
	 */
	public final int mode;
	public final FragmentTrending_P fragment;

	public TrendingCallback(FragmentTrending_P fragment, int i) {
		this.mode = i;
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		FragmentTrending_P fragmentTrendingP = this.fragment;
		switch (mode) {
			// A failed full load stops the refresh and shows noVideoLayout, while a failed extra
			// page only hides bottomProgress.
			case 0:
				fragmentTrendingP.swipeRefresh.setRefreshing(false);
				fragmentTrendingP.noVideoLayout.setVisibility(View.VISIBLE);
				th.printStackTrace();
				return;
			default:
				fragmentTrendingP.bottomProgress.setVisibility(View.GONE);
				return;
		}
	}

	@Override
	public final void onResponse(Call call, Response response) {
		FragmentTrending_P fragmentTrendingP = this.fragment;
		switch (mode) {
			case 0:
				if (response.body() != null) {
					try {
						VideoGet videoGet = (VideoGet)response.body();
						if ("true".equalsIgnoreCase((videoGet).success)) {
							String string = videoGet.nextPageToken;
							if (string != null) {
								FragmentTrending_P.currentPage = string;
							} else {
								FragmentTrending_P.currentPage = "0";
							}
							ArrayList arrayList = videoGet.items;
							Iterator it = arrayList.iterator();
							while (it.hasNext()) {
								// Each item gets its own try, so one bad entry is logged without
								// stopping the loop. Items whose id favoriteDatabase already contains
								// are removed.
								try {
									// next() runs inside the try, so an entry whose lookup throws
									// has already been passed and stays in the list.
									if (fragmentTrendingP.favoriteDatabase.exists(((VideoColumname)it.next()).getId())) {
										it.remove();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// The rest of this branch still runs on the empty list, so
							// noVideoLayout is hidden while the next page is fetched.
							if (arrayList.isEmpty()) {
								// The page is read as a decimal number: a null token stored "0"
								// and becomes "1". A non-numeric token throws
								// NumberFormatException, which the outer catch logs, and the
								// refresh indicator is then not stopped.
								String nextPage = Integer.toString(Integer.parseInt(FragmentTrending_P.currentPage) + 1);
								FragmentTrending_P.currentPage = nextPage;
								fragmentTrendingP.loadMoreVideos();
							}
							AppData.addDividers(arrayList, fragmentTrendingP.videoList);
							fragmentTrendingP.recyclerView.setAdapter(fragmentTrendingP.adapter);
							fragmentTrendingP.swipeRefresh.setRefreshing(false);
							fragmentTrendingP.noVideoLayout.setVisibility(View.GONE);
						} else {
							fragmentTrendingP.swipeRefresh.setRefreshing(false);
							fragmentTrendingP.noVideoLayout.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					fragmentTrendingP.swipeRefresh.setRefreshing(false);
					fragmentTrendingP.noVideoLayout.setVisibility(View.VISIBLE);
				}
				return;
			default:
				if (response.body() != null) {
					try {
						VideoGet videoGet = (VideoGet)response.body();
						if ("true".equalsIgnoreCase((videoGet).success)) {
							String string = videoGet.nextPageToken;
							if (string != null) {
								FragmentTrending_P.currentPage = string;
							} else {
								FragmentTrending_P.currentPage = "0";
							}
							ArrayList arrayList = videoGet.items;
							Iterator it = arrayList.iterator();
							// Appended pages use the same filter, but an empty result here does
							// not start another request.
							while (it.hasNext()) {
								try {
									if (fragmentTrendingP.favoriteDatabase.exists(((VideoColumname)it.next()).getId())) {
										it.remove();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							AppData.addDividers(arrayList, fragmentTrendingP.videoList);
							// Notifying the existing adapter adds the new rows to the current list
							// without rebinding it.
							fragmentTrendingP.adapter.notifyDataSetChanged();
							fragmentTrendingP.bottomProgress.setVisibility(View.GONE);
						} else {
							fragmentTrendingP.bottomProgress.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					fragmentTrendingP.bottomProgress.setVisibility(View.GONE);
				}
				return;
		}
	}
}
