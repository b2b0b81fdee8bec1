/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message
 * builder. */
package com.google.android.gms.internal.measurement;

public class j2_2 {
    public Object F;

    public void d() {
    }

    public void h(n2_2 param) {
    }

    public Object b() {
        return F;
    }
}
