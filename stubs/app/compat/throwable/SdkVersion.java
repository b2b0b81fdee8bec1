/* Stand-in for the Kotlin stdlib's JDK7PlatformImplementations.ReflectSdkVersion (private there),
 * read by SuppressingThrowableStrategy. */
package app.compat.throwable;

import android.os.Build;

public class SdkVersion {
    public static Integer SDK_INT = Build.VERSION.SDK_INT;
}
