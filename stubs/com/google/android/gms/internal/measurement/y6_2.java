/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
