/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package com.google.android.gms.internal.measurement;

public class a7_2 {
    public static final Flag J = new Flag();

    public static class Flag {
        public Object value;

        public Object b() {
            return value;
        }
    }
}
