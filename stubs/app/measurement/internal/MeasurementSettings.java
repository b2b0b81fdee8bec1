/* Stand-in for a play-services-measurement internal: the persisted settings. */
package app.measurement.internal;

public class MeasurementSettings {
    public ConsentSettings consent;
    public final java.util.concurrent.atomic.AtomicBoolean deepLinkFetched = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicReference<String> stringStore = new java.util.concurrent.atomic.AtomicReference<>();

    public ConsentSettings consent() {
        return consent;
    }
}
