package app.listeners;

import androidx.appcompat.widget.k3_2;

import com.jaltenor.indonesia.p.SearchActivity_P;

/**
 * Only keeps a reference to the search activity and adds no methods here.
 */
public final class ActivityHolder implements k3_2 {
	public final SearchActivity_P activity;

	public ActivityHolder(SearchActivity_P searchActivityP) {
		this.activity = searchActivityP;
	}
}
