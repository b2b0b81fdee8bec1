package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.Download_Activity_P;

/**
 * Click handler for the download screen; the position field picks the action, not a list row.
 */
public final class DownloadActivityClickListener implements View.OnClickListener {
    public final int position;
    public final Download_Activity_P activity;

    public DownloadActivityClickListener(Download_Activity_P activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 reloads the list, any other value scrolls back to the top
        switch (position) {
            // Reloads the whole list from the activity.
            case 0:
                activity.loadItems();
                break;
            default:
                activity.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
