/* Stand-in for androidx.core's AccessibilityDelegateCompat with its original delegate (not public
 * there). */
package viewcompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import accessibility.NodeInfoWrapper;

public class AccessibilityDelegateBase {
    /**
     * Each instance makes its own delegate; AccessibilityDelegateCompat shares one static default
     * delegate.
     */
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
