/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package h0;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/** A cached colour state list with the configuration and theme hash it was made for. */
public final class ColorStateListCacheEntry {
    public final ColorStateList a;
    public final Configuration b;
    public final int c;

    public ColorStateListCacheEntry(ColorStateList a, Configuration b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
