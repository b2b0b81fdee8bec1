/*
 * Long-click listener for a SpaceNavigationView that accepts an index without storing it, and
 * returns true to mark every long press as handled.
 */
package app.ui.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public final class SpaceLongClickWithIndexListener implements View.OnLongClickListener {
    public final SpaceNavigationView view;

    public SpaceLongClickWithIndexListener(SpaceNavigationView view, int index) {
        this.view = view;
    }

    // Consumes the long click without further action.
    @Override
    public boolean onLongClick(View v) {
        int ignored = SpaceNavigationView.r0;
        // Throws when the view is null.
        view.getClass();
        return true;
    }
}
