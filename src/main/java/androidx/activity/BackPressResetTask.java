/*
 * Runnable that, when run, sets MainActivity's backPressedOnce back to false, closing the exit
 * window.
 */
package androidx.activity;

import com.jaltenor.indonesia.home.MainActivity;

/**
 * Delayed task shared by several screens. Kind 23 ends MainActivity's two-press exit window.
 */
public final class BackPressResetTask implements Runnable {
    public final Object owner;
    public final int kind;

    public BackPressResetTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind takes this branch, so owner must be a MainActivity.
        switch (kind) {
            case 23:
            default:
                ((MainActivity) owner).backPressedOnce = false;
        }
    }
}
