/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
