/* Stand-in for a play-services-measurement internal under its R8 name: the EES exception. */
package com.google.android.gms.internal.measurement;

public class x0_2 extends Exception {
    public x0_2(String message) {
        super(message);
    }
}
