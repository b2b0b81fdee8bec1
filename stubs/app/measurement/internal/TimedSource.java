/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
