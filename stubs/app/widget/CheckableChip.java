/* Stand-in for Material's Chip with its internal checked-change listener (not public there). */
package app.widget;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** A chip with its internal checked-change listener (M). */
public abstract class CheckableChip extends Chip {
    public CompoundButton.OnCheckedChangeListener M;

    public CheckableChip(Context context) {
        super(context);
    }
}
