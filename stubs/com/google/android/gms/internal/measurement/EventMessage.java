/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message. */
package com.google.android.gms.internal.measurement;

public class EventMessage {
    public static EventMessageBuilder u() {
        return new EventMessageBuilder();
    }

    public static void G(long time, EventMessage message) {
    }

    public byte[] c() {
        return new byte[0];
    }
}
