/*
 * One listener class for two kinds of button, chosen by kind; owner must be an Activity for kinds
 * up to 2 and a Fragment above, or the cast throws.
 */
package ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kinds 0 to 2: the back button of the status players. Kinds 3 and above: the "enable" text of a
 * file-based status list, which asks for the storage permissions (request code 100).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The permission result comes back to the fragment's onRequestPermissionsResult under
        // request code 100.
        if (kind <= 2) {
            ((Activity) owner).onBackPressed();
        } else {
            ((Fragment) owner).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }
}
