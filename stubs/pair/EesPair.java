/* Stand-in for a play-services-measurement internal: the EES event pair. */
package pair;

public class EesPair {
    public Object currentEvent, originalEvent;
    public Object createdEvents = new java.util.ArrayList<>();
}
