/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message. */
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
