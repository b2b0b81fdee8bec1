/* Stand-in for androidx.core's AccessibilityNodeInfoCompat as app/textfield's copy uses it: the
 * wrapped node field and setBooleanProperty are not public in the served class. */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setText(CharSequence text) {
        nodeInfo.setText(text);
    }

    public void setHintText(CharSequence text) {
        nodeInfo.setHintText(text);
    }

    /**
     * Stores nothing, unlike the compat class, which keeps the flag.
     */
    public void setBooleanProperty(int property, boolean value) {
    }
}
