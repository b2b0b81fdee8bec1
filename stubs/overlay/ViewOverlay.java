/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package overlay;

import android.view.View;
import android.widget.FrameLayout;

public interface ViewOverlay {
    void updateAnchor(View anchor, FrameLayout parent);
}
