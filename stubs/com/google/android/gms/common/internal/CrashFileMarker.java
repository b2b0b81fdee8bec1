/* Stand-in for a Firebase Crashlytics internal: the crash file marker (R8 name). */
package com.google.android.gms.common.internal;

public class CrashFileMarker {
    public Object F;
    public Object G;
}
