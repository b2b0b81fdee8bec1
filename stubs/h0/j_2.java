/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package h0;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/** The platform's colour-state-list lookup (API 23 and later). */
public final class j_2 {
    public static ColorStateList b(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
