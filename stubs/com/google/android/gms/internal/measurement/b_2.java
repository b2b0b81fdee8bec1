/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

public class b_2 {
    public final String a;
    public final long b;
    public final java.util.Map<String, Object> c;

    public b_2(String a, long b, java.util.Map<String, Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
