/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.measurement.internal;

public class FloatingWindowAnnotatedContainer {
    public final Log errorLog = new Log(), warningLog = new Log(), debugLog = new Log();

    public static class Log {
        public void log(String message) {
        }

        public void logValue(String message, Object value) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }
}
