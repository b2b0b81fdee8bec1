/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package h0;

import android.content.res.Resources;

/** Key of the colour-state-list cache: resources and theme. */
public final class ColorStateListCacheKey {
    /**
     * Lacks the equals and hashCode that androidx's key defines over resources and theme.
     */
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }
}
