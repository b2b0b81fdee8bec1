/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package measurement;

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
