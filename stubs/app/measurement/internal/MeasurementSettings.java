/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.measurement.internal;

public class MeasurementSettings {
    public ConsentSettings consent;
    public final java.util.concurrent.atomic.AtomicBoolean deepLinkFetched = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicReference<String> stringStore = new java.util.concurrent.atomic.AtomicReference<>();

    public ConsentSettings consent() {
        return consent;
    }
}
