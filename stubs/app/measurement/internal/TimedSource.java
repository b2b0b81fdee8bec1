/* Stand-in for a play-services-measurement internal: the service core that stores events and
 * properties. */
package app.measurement.internal;

import measurement.ConfigStore;
import measurement.DatabaseHelper;
import measurement.Event;
import measurement.EventCondition;
import measurement.EventUtils;
import measurement.UserProperty;

public class TimedSource {
    public ConfigStore configStore;
    public EventUtils eventUtils;
    public DatabaseHelper databaseHelper;
    public MeasurementLogger logger;

    public Object clock;

    public Object getClock() {
        return clock;
    }

    public static void checkNotNull(Object value) {
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public void ensureReady() {
    }

    public void removeUserProperty(UserProperty property, ConfigSnapshot snapshot) {
    }

    public void storeUserProperty(UserProperty property, ConfigSnapshot snapshot) {
    }

    public void processEvent(Event event, String origin) {
    }

    public void removeCondition(EventCondition condition, ConfigSnapshot snapshot) {
    }

    public void storeCondition(EventCondition condition, ConfigSnapshot snapshot) {
    }
}
