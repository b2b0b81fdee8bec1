/* Stand-in for a play-services-measurement internal under its R8 name: the EES exception. */
package com.google.android.gms.internal.measurement;

public class EesException extends Exception {
    public EesException(String message) {
        super(message);
    }
}
