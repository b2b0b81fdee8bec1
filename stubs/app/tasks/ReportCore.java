/* Stand-in for a Firebase Crashlytics internal: the core with its init marker and controller. */
package app.tasks;

import com.google.android.gms.common.internal.p_2;

public class ReportCore {
    public p_2 initMarker;
    public ReportController controller;
}
