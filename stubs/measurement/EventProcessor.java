/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package measurement;

import app.measurement.internal.ConfigSnapshot;
import app.measurement.internal.TimedSource;

public class EventProcessor {
    public TimedSource database;

    public void dispatchEvent(Event event, ConfigSnapshot snapshot) {
    }
}
