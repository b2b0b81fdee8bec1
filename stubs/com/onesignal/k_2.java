/* Stand-in for the R8 outline of AccessibilityNodeInfo.setTraversalAfter (API 22) that
 * TextInputAccessibilityDelegate calls. */
package com.onesignal;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class k_2 {
    public static void b(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
