/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.tasks;

import com.google.android.gms.common.internal.p_2;
import persist.SessionReportStore;

public class ReportController {
    public CrashHandler crashHandler;
    public LogManager logManager;
    public p_2 crashMarker;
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
