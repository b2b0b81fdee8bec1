/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.compat.throwable;

import android.os.Build;

public class SdkVersion {
    public static Integer SDK_INT = Build.VERSION.SDK_INT;
}
