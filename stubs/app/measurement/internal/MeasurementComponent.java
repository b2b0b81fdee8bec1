/* Stand-in for a play-services-measurement internal: the measurement singleton and its parts. */
package app.measurement.internal;

import android.content.Context;
import android.os.Bundle;

import measurement.AppInstanceIdStore;

public class MeasurementComponent {
    public MeasurementSettings settings;
    public MeasurementLogger logger;
    public AppInstanceIdStore store;
    public MeasurementDispatcher dispatcher;
    public ServiceOwner serviceOwner;
    public NameFormatter nameFormatter;
    public EventManager eventManager;
    public Boolean enabledOverride;
    public Context context;
    public EventLogger eventLogger;

    public EventManager getEventManager() {
        return eventManager;
    }

    public static void requireInitialized(Object part) {
    }

    public static void checkNotNull(Object part) {
    }

    public interface EventLogger {
        void logEvent(String origin, Bundle params, String name);
    }

    public static void checkInitialized(Object part) {
    }

    public static void checkActive(Object part) {
    }

    public static void checkRegistered(Object part) {
    }

    public static class NameFormatter {
        public String formatParamName(String name) {
            return name;
        }

        public String formatAppId(String appId) {
            return appId;
        }
    }
}
