/* Stand-in for a library internal that the first commit copied under another name (no served
 * package holds it): just the members the copies use. */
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
