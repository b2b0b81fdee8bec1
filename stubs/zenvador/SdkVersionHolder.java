/* Stand-in for the Kotlin stdlib's JDK8PlatformImplementations.ReflectSdkVersion (private
 * there). */
package zenvador;

public class SdkVersionHolder {
    /**
     * Null until a caller sets it; the Kotlin stdlib fills it once, by reflection, from
     * Build.VERSION.SDK_INT.
     */
    public static Integer sdkVersion;
}
