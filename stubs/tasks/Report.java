/* Stand-in for a Firebase Crashlytics internal: one crash report. */
package tasks;

public class Report {
}
