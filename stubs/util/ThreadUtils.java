/* Stand-in for a play-services-measurement internal main-thread check. */
package util;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
