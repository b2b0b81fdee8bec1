/*
 * Long-click listener for a SpaceNavigationView that returns true, marking the long press as
 * handled so no click is performed on release.
 */
package app.ui.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public final class SpaceLongClickListener implements View.OnLongClickListener {
    public final SpaceNavigationView view;

    public SpaceLongClickListener(SpaceNavigationView view) {
        this.view = view;
    }

    // Consumes the long click without further action.
    @Override
    public boolean onLongClick(View v) {
        int ignored = SpaceNavigationView.r0;
        // getClass on a null view throws, so the listener needs a non-null view.
        view.getClass();
        return true;
    }
}
