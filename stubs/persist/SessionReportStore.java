/* Stand-in for a Firebase Crashlytics internal: the session report store. */
package persist;

public class SessionReportStore {
    public ReportFileStore fileStore;
}
