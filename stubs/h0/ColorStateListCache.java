/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package h0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/** The colour-state-list cache: a per-thread TypedValue (a), the entries (b) and their lock (c). */
public final class ColorStateListCache {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> b = new WeakHashMap<>();
    public static final Object c = new Object();

    public static void a(ColorStateListCacheKey key, int id, ColorStateList value, Resources.Theme theme) {
        synchronized (c) {
            // The key defines no equals or hashCode, so entries match only the same key object,
            // where androidx shares them between equal keys.
            SparseArray<ColorStateListCacheEntry> entries = b.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                b.put(key, entries);
            }
            entries.append(id, new ColorStateListCacheEntry(value, key.resources.getConfiguration(), theme == null ? 0 : theme.hashCode()));
        }
    }
}
