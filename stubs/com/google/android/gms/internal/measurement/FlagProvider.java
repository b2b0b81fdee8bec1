/* Stand-in for a play-services-measurement internal under its R8 name: a flag supplier. */
package com.google.android.gms.internal.measurement;

public class FlagProvider {
    public static final Supplier F = new Supplier();

    public static class Supplier {
        public Object value = new FlagHolder();

        public Object zza() {
            return value;
        }
    }
}
