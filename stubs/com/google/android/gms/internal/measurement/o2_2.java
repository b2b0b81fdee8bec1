/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message. */
package com.google.android.gms.internal.measurement;

public class o2_2 {
    public static n2_2 u() {
        return new n2_2();
    }
}
