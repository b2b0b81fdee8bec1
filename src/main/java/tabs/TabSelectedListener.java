/*
 * Moves a pager to the tapped tab, using the tab position unchanged as the page index.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.jaltenor.indonesia.wasaver.activity.StatusSaverActivity;

/**
 * A tap on a status saver tab shows that page in the pager of the current mode.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final StatusSaverActivity activity;
    public final int kind;

    public TabSelectedListener(StatusSaverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The pager is chosen from the activity's mode at tap time: mode 2 selects businessViewPager,
     * any other value viewPager.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        (activity.mode == 2 ? activity.businessViewPager : activity.viewPager).setCurrentItem(tab.getPosition());
    }

    /**
     * Unselect and reselect need no action.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
