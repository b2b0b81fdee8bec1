package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.FragmentHome_P;

/**
 * Click handler for the home tab; the position field picks the action, not a list row.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int position;
    public final FragmentHome_P fragment;

    public HomeClickListener(FragmentHome_P fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 reloads the videos, any other value scrolls back to the top
        switch (position) {
            // Fetches the first page of videos again.
            case 0:
                fragment.refreshVideos();
                break;
            default:
                fragment.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
