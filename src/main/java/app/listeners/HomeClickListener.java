package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.FragmentHome_P;

/**
 * Click handler for the home tab; the action field picks what a click does.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentHome_P fragment;

    public HomeClickListener(FragmentHome_P fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 reloads the videos, any other value scrolls back to the top
        switch (action) {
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
