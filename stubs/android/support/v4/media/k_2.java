/* Stand-in for MediaBrowserCompat's debug flag (R8 name), read by f_2 case 0. */
package android.support.v4.media;

public class k_2 {
    public static boolean b;
}
