/* Stand-in for a play-services-measurement internal: a user property. */
package measurement;

public class UserProperty {
    public Object value;

    public Object getValue() {
        return value;
    }
}
