/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class LogEventInternalTask {
    public final Object[] values;

    public LogEventInternalTask(MeasurementClient service, String name, String origin, Bundle params) {
        this.values = new Object[]{service, name, origin, params};
    }
}
