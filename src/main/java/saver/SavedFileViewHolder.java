/*
 * Adds nothing to StatusViewHolder; SavedAdapter uses it outside mode 0.
 */
package saver;

import android.view.View;

/**
 * A page of the saved statuses player.
 */
public final class SavedFileViewHolder extends StatusViewHolder {
    public SavedFileViewHolder(View view) {
        super(view);
    }
}
