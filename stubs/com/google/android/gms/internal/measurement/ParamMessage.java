/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message. */
package com.google.android.gms.internal.measurement;

public class ParamMessage {
    public static ParamMessageBuilder u() {
        return new ParamMessageBuilder();
    }
}
