/* Stand-in for Material's AppBarLayout as SdkWorkRunnable case 21 reads it: these members
 * (lift-on-scroll state, onFlingFinished, shouldLift, the first scrolling child) are not public in
 * the served class. */
package appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public boolean P;

    public AppBarLayout(Context context) {
        super(context);
    }

    public boolean f(View scrollingChild) {
        return false;
    }

    public void e(boolean lifted) {
    }

    public static class BaseBehavior {
        public void C(CoordinatorLayout parent, AppBarLayout layout) {
        }

        public static View z(CoordinatorLayout parent) {
            return null;
        }
    }
}
