/*
 * Creates a new fragment for each tab position on demand, choosing its class from the mode and
 * from whether the device runs Android 11 or later.
 */
package ui;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.status.DocumentFragment;
import app.status.SavedStatusFragment;
import app.status.StatusFragment;
import app.status.WhatsAppBusinessFragment;
import app.status.WhatsAppFragment;
import app.ui.status.BusinessImageFragment;
import app.ui.status.BusinessVideoFragment;
import app.ui.status.ImageStatusFragment;
import app.ui.status.WhatsAppImageFragment;

/**
 * The status saver's tabs: images, videos and saved statuses, of WhatsApp (mode 1) or WhatsApp
 * Business (mode 0). From Android 11 on, statuses are read through a granted folder tree; before,
 * from the files.
 */
public final class StatusPagerAdapter extends FragmentStatePagerAdapter {
    public final int tabCount;
    public final int mode;

    public StatusPagerAdapter(FragmentManager fragmentManager, int tabCount, int mode) {
        // With this behavior only the visible page is resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        return tabCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // The saved tab does not depend on mode or Android version.
        if (position == 2) return new SavedStatusFragment();
        boolean tree = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        // Any mode other than 1 takes the Business branch, and within a branch every position
        // other than 0 and 2 gets the second fragment. Example: Android 10, mode 0, position 1
        // returns BusinessVideoFragment.
        if (mode == 1) {
            if (position == 0) return tree ? new WhatsAppFragment() : new WhatsAppImageFragment();
            return tree ? new DocumentFragment() : new ImageStatusFragment();
        }
        if (position == 0) return tree ? new StatusFragment() : new BusinessImageFragment();
        return tree ? new WhatsAppBusinessFragment() : new BusinessVideoFragment();
    }
}
