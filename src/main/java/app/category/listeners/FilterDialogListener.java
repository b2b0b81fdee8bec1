/*
 * Handles the sort dialog opened by PickerClickListener. Mode 0 records the tapped choice in
 * sortOrder, and any other mode, used for Ok, copies sortOrder into filter and reloads, so a
 * choice takes effect only on Ok.
 */
package app.category.listeners;

import android.content.DialogInterface;

import com.jaltenor.indonesia.category.Category_Select_P;

public final class FilterDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Category_Select_P picker;

    public FilterDialogListener(Category_Select_P picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedPosition) {
        int mode = FilterDialogListener.this.mode;
        Category_Select_P p = this.picker;
        switch (mode) {
            case 0:
                // Positions 0 to 3 follow the dialog's label order. Any other position leaves
                // sortOrder as it was, and every branch breaks before the reload.
                if (selectedPosition == 0) {
                    p.sortOrder = "new";
                    break;
                } else if (selectedPosition == 1) {
                    p.sortOrder = "old";
                    break;
                } else if (selectedPosition == 2) {
                    p.sortOrder = "high";
                    break;
                } else if (selectedPosition == 3) {
                    p.sortOrder = "low";
                    break;
                } else {
                    break;
                }
            default:
                p.filter = p.sortOrder;
                p.loadVideos();
        }

    }
}
