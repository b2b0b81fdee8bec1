/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

public class k2_2 {
    public static j2_2 u() {
        return new j2_2();
    }

    public static void G(long time, k2_2 message) {
    }

    public byte[] c() {
        return new byte[0];
    }
}
