/*
 * Feeds a submitted search query into SearchActivity_P and starts a new result load; typing alone
 * does nothing.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.jaltenor.indonesia.p.SearchActivity_P;

/**
 * Only keeps a reference to the search activity and adds no methods here.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
	public final SearchActivity_P activity;

	public SearchQueryListener(SearchActivity_P searchActivityP) {
		this.activity = searchActivityP;
	}

	/**
	 * A submitted query starts a new search from page 1.
	 */
	@Override
	public final boolean onQueryTextSubmit(String query) {
		activity.query = query;
		activity.refreshVideos();
		activity.searchView.clearFocus();
		// Returning true marks the submit as handled, so SearchView takes no default action.
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		// False leaves per-keystroke changes to SearchView; results update only on submit.
		return false;
	}
}
