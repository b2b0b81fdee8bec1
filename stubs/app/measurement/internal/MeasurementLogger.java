/* Stand-in for a play-services-measurement internal: the logger's channels. */
package app.measurement.internal;

public class MeasurementLogger extends LoggerBase {
    public final Channel debug = new Channel(), error = new Channel(), info = new Channel(), warning = new Channel(), notice = new Channel();

    public static Object wrapAppId(String appId) {
        return appId;
    }

    public static class Channel {
        public void log(String message, Object... args) {
        }
    }
}
