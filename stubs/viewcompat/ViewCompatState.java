/* Stand-in for ViewCompat's view map (private in androidx.core). */
package viewcompat;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
