/* Stand-in for a Firebase Crashlytics internal: the controller that SessionTask and
 * DelayedWriteTask read. */
package app.tasks;

import com.google.android.gms.common.internal.CrashFileMarker;
import persist.SessionReportStore;

public class ReportController {
    public CrashHandler crashHandler;
    public LogManager logManager;
    public CrashFileMarker crashMarker;
    public SessionCoordinator sessionCoordinator;
    public Object nativeSource;

    public static class LogManager {
        public CurrentLog currentLog;
    }

    public interface CurrentLog {
        void writeToLog(String key, long timestamp);
    }

    public static class SessionCoordinator {
        public SessionReportStore reportStore;
    }
}
