/* Stand-in for a Firebase Crashlytics internal: the crash file marker (R8 name). */
package com.google.android.gms.common.internal;

public class p_2 {
    public Object F;
    public Object G;
}
