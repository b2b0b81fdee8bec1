/* Stand-in for the MediaBrowserCompat service-connection implementation that SdkWorkRunnable case 0 calls (R8
 * name; the support library's class is not public). */
package android.support.v4.media;

public class MediaBrowserConnection {
    public void a() {
    }
}
