package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.Favorite_Activity_P;

/**
 * Click handler for the favorites screen; the position field picks the action, not a list row.
 */
public final class FavoriteActivityClickListener implements View.OnClickListener {
    public final int position;
    public final Favorite_Activity_P activity;

    public FavoriteActivityClickListener(Favorite_Activity_P activity, int position) {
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
