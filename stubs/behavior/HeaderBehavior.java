/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior {
    public OverScroller d;

    public void w(CoordinatorLayout parent, View child, int offset) {
    }
}
