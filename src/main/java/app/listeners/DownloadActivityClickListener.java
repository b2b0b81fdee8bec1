package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.Download_Activity_P;

/**
 * Click handler for the download screen; the action field picks what a click does.
 */
public final class DownloadActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Download_Activity_P activity;

    public DownloadActivityClickListener(Download_Activity_P activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 reloads the list, any other value scrolls back to the top
        switch (action) {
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
