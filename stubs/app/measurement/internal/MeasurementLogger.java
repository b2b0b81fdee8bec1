/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.measurement.internal;

public class MeasurementLogger extends FloatingWindowAnnotatedContainer {
    public final Channel debug = new Channel(), error = new Channel(), info = new Channel(), warning = new Channel(), notice = new Channel();

    public static Object wrapAppId(String appId) {
        return appId;
    }

    public static class Channel {
        public void log(String message, Object... args) {
        }
    }
}
