/* Stand-in for a play-services-measurement internal under its R8 name: an EES event. */
package com.google.android.gms.internal.measurement;

public class EesEvent {
    public final String a;
    public final long b;
    public final java.util.Map<String, Object> c;

    public EesEvent(String a, long b, java.util.Map<String, Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
