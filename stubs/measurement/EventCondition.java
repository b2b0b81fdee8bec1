/* Stand-in for a play-services-measurement internal: a conditional user property. */
package measurement;

public class EventCondition {
    public UserProperty property;
}
