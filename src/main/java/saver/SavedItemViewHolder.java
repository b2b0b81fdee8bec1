/*
 * Adds nothing to StatusItemViewHolder; SavedAdapter inflates it from wsp_item_status in mode 0.
 */
package saver;

import android.view.View;

import status.StatusItemViewHolder;

/**
 * A saved status of the saved grid.
 */
public final class SavedItemViewHolder extends StatusItemViewHolder {
    public SavedItemViewHolder(View view) {
        super(view);
    }
}
