/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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

    public void setBooleanProperty(int property, boolean value) {
    }
}
