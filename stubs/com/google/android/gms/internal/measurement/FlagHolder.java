/* Stand-in for a play-services-measurement internal under its R8 name: a flag holder. */
package com.google.android.gms.internal.measurement;

public class FlagHolder {
    public static final Flag J = new Flag();

    public static class Flag {
        public Object value;

        public Object b() {
            return value;
        }
    }
}
