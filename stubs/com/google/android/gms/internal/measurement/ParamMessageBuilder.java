/* Stand-in for a play-services-measurement internal under its R8 name: a protobuf message
 * builder. */
package com.google.android.gms.internal.measurement;

public class ParamMessageBuilder {
    public String name;

    public void g(String name) {
        this.name = name;
    }
}
