/* Stand-in for Material's HeaderBehavior (package-private in the served library): its scroller and
 * offset setter. */
package behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior {
    public OverScroller d;

    public void w(CoordinatorLayout parent, View child, int offset) {
    }
}
