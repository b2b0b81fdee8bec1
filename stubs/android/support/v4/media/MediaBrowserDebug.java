/* Stand-in for MediaBrowserCompat's debug flag (R8 name), read by SdkWorkRunnable case 0. */
package android.support.v4.media;

public class MediaBrowserDebug {
    public static boolean b;
}
