/* Stand-in for a play-services-measurement internal under its R8 name: its result receiver. */
package com.google.android.gms.internal.measurement;

public class StringResultReceiver {
}
