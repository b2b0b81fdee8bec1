/* Stand-in for a play-services-measurement internal: the event processor. */
package measurement;

import app.measurement.internal.ConfigSnapshot;
import app.measurement.internal.TimedSource;

public class EventProcessor {
    public TimedSource database;

    public void dispatchEvent(Event event, ConfigSnapshot snapshot) {
    }
}
