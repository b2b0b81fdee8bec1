/*
 * Retrofit callback that turns a search response into rows on SearchActivity_P. Mode 0 handles a
 * further page appended below the list, and any other mode handles a full load that rebinds the
 * list and switches between it and noVideoLayout. On success the response's nextPageToken is saved
 * in the static SearchActivity_P.currentPage, which the activity shares across requests.
 */
package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.model.VideoGet;
import com.jaltenor.indonesia.p.SearchActivity_P;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchCallback implements Callback {
	/**
	 * Only 0 is tested, so every nonzero value takes the full-load branch.
	 */
	public final int mode;
	public final SearchActivity_P activity;

	public SearchCallback(SearchActivity_P searchActivityP, int i) {
		this.mode = i;
		this.activity = searchActivityP;
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		SearchActivity_P searchActivityP = this.activity;
		switch (mode) {
			// A failed extra page only hides the bottom spinner and keeps the rows already shown;
			// a failed full load shows the empty view instead.
			case 0:
				searchActivityP.bottomProgress.setVisibility(View.GONE);
				return;
			default:
				searchActivityP.swipeRefresh.setRefreshing(false);
				searchActivityP.noVideoLayout.setVisibility(View.VISIBLE);
				th.printStackTrace();
				return;
		}
	}

	@Override
	public final void onResponse(Call call, Response response) {
		SearchActivity_P searchActivityP = this.activity;
		switch (mode) {
			case 0:
				if (response.body() != null) {
					try {
						VideoGet videoGet = (VideoGet)response.body();
						// success is a string, so "TRUE" also passes, while null or any other text
						// takes the else branch.
						if ("true".equalsIgnoreCase((videoGet).success)) {
							String string = videoGet.nextPageToken;
							// A null token stores "0". Unlike the trending list, items are not
							// filtered against favoriteDatabase, and an empty page triggers no further
							// request.
							if (string != null) {
								SearchActivity_P.currentPage = string;
							} else {
								SearchActivity_P.currentPage = "0";
							}
							AppData.addDividers(videoGet.items, searchActivityP.videoList);
							(searchActivityP.adapter).notifyDataSetChanged();
							searchActivityP.bottomProgress.setVisibility(View.GONE);
						} else {
							searchActivityP.bottomProgress.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						// An exception is only logged, and any UI step after the throwing line is
						// skipped, for example bottomProgress stays visible.
						e.printStackTrace();
					}
				} else {
					searchActivityP.bottomProgress.setVisibility(View.GONE);
				}
				return;
			default:
				if (response.body() != null) {
					try {
						VideoGet videoGet = (VideoGet)response.body();
						if ("true".equalsIgnoreCase((videoGet).success)) {
							String string = videoGet.nextPageToken;
							if (string != null) {
								SearchActivity_P.currentPage = string;
							} else {
								SearchActivity_P.currentPage = "0";
							}
							AppData.addDividers(videoGet.items, searchActivityP.videoList);
							// Setting the adapter again rebinds the RecyclerView to the whole
							// refreshed list.
							searchActivityP.recyclerView.setAdapter(searchActivityP.adapter);
							searchActivityP.swipeRefresh.setRefreshing(false);
							searchActivityP.noVideoLayout.setVisibility(View.GONE);
						} else {
							searchActivityP.swipeRefresh.setRefreshing(false);
							searchActivityP.noVideoLayout.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A null body, which Retrofit gives for a non-2xx status, is treated like a
					// failed load.
					searchActivityP.swipeRefresh.setRefreshing(false);
					searchActivityP.noVideoLayout.setVisibility(View.VISIBLE);
				}
				return;
		}
	}
}
