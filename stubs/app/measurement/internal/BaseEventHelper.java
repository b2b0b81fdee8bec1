/* Stand-in for a play-services-measurement internal: the base that EventHelper extends. */
package app.measurement.internal;

public class BaseEventHelper {
    public final Object owner;

    public BaseEventHelper(Object owner) {
        this.owner = owner;
    }
}
