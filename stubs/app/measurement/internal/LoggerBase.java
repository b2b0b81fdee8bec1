/* Stand-in for a play-services-measurement internal: the logger's base with its log channels. */
package app.measurement.internal;

public class LoggerBase {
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
