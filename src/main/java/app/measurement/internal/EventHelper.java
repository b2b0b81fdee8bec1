/*
 * Concrete BaseEventHelper that passes null to its base constructor.
 */
package app.measurement.internal;

public final class EventHelper extends BaseEventHelper {

    protected EventHelper() {
        super(null);
    }
}
