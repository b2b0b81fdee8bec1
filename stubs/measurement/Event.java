/* Stand-in for a play-services-measurement internal: one event. */
package measurement;

/**
 * Holds one event's name, parameters, origin, timestamp.
 */
public class Event {
    public final String name;
    public final EventParameters params;
    public final String origin;
    public final long timestamp;

    public Event(String name, EventParameters params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
