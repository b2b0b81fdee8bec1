package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.SearchActivity_P;

/**
 * One listener serves several toolbar views. Mode 0 goes back, mode 1 reloads the results, and any
 * other value scrolls the list back to the top.
 */
public final class ToolbarClickListener implements View.OnClickListener {
	public final int mode;
	public final SearchActivity_P activity;

	public ToolbarClickListener(SearchActivity_P searchActivityP, int i) {
		this.mode = i;
		this.activity = searchActivityP;
	}

	@Override
	public final void onClick(View view) {
		SearchActivity_P searchActivityP = this.activity;
		switch (mode) {
			case 0:
				searchActivityP.onBackPressed();
				return;
			case 1:
				searchActivityP.refreshVideos();
				return;
			default:
				searchActivityP.recyclerView.smoothScrollToPosition(0);
				return;
		}
	}
}
