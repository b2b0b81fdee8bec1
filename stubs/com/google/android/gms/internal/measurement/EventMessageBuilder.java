/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message
 * builder. */
package com.google.android.gms.internal.measurement;

public class EventMessageBuilder {
    public Object F;

    public void d() {
    }

    public void h(ParamMessageBuilder param) {
    }

    public Object b() {
        return F;
    }
}
