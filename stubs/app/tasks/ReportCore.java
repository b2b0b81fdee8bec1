/* Stand-in for a Firebase Crashlytics internal: the core with its init marker and controller. */
package app.tasks;

import com.google.android.gms.common.internal.CrashFileMarker;

public class ReportCore {
    public CrashFileMarker initMarker;
    public ReportController controller;
}
