/* Stand-in for a play-services-measurement internal under its R8 name: a result callback. */
package com.google.android.gms.internal.measurement;

public class InstanceIdCallback {
}
