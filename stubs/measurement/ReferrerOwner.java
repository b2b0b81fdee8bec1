/* Stand-in for a play-services-measurement internal: the install-referrer owner. */
package measurement;

import app.measurement.internal.MeasurementComponent;

public class ReferrerOwner {
    public MeasurementComponent component;
}
