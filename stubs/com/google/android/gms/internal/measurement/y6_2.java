/* Stand-in for a play-services-measurement internal under its R8 name: a flag supplier. */
package com.google.android.gms.internal.measurement;

public class y6_2 {
    public static final Supplier F = new Supplier();

    public static class Supplier {
        public Object value = new a7_2();

        public Object zza() {
            return value;
        }
    }
}
