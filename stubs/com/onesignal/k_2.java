/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.onesignal;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class k_2 {
    public static void b(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
