package app.listeners;

import android.view.View;

import com.jaltenor.indonesia.p.Favorite_Activity_P;

/**
 * Click handler for the favorites screen; the action field picks what a click does.
 */
public final class FavoriteActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Favorite_Activity_P activity;

    public FavoriteActivityClickListener(Favorite_Activity_P activity, int action) {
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
