/* Stand-in for a Firebase Crashlytics NDK internal: the native crash data source. */
package ndk;

public interface NativeCrashSource {
    boolean hasCrashData(String session);
}
