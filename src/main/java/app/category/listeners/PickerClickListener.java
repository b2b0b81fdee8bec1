/*
 * Click and pull-to-refresh handler for a Category_Select_P screen. The sort dialog it opens
 * splits the work between two FilterDialogListener modes: item taps only record a sort key, and Ok
 * applies it and reloads. Cancel gets a listener that does nothing.
 */
package app.category.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.app.AlertDialog;
import android.view.View;

import com.jaltenor.indonesia.category.Category_Select_P;

/**
 * Mode 0 opens the sort dialog, and mode 1 reloads videos. Anything else scrolls the recycler
 * view back to the top.
 */
public final class PickerClickListener implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final Category_Select_P picker;

    public PickerClickListener(Category_Select_P picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        int mode = PickerClickListener.this.mode;
        Category_Select_P p = this.picker;
        switch (mode) {
            case 0: {
                // Label order must match FilterDialogListener's positions: New, Old, High Popular
                // and Low Popular map to new, old, high and low.
                CharSequence[] CHARS = {"New", "Old", "High Popular", "Low Popular"};

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(p);
                // Item 0 is checked each time the dialog opens, whatever sortOrder holds. This
                // initial check fires no click, so Ok without a tap reapplies the current
                // sortOrder.
                alertDialog.setTitle("Filter")
                        .setSingleChoiceItems(CHARS, 0, new FilterDialogListener(p, 0))
                        .setPositiveButton("Ok", new FilterDialogListener(p, 1))
                        .setNegativeButton("Cancel", new NoopDialogListener());
                alertDialog.show();
                break;
            }
            case 1: {
                PickerClickListener.this.picker.loadVideos();
                break;
            }
            default:
                PickerClickListener.this.picker.recyclerView.smoothScrollToPosition(0);
        }

    }

    /**
     * Pulled down, the grid reloads (mode 1).
     */
    @Override
    public void onRefresh() {
        picker.loadVideos();
    }
}
