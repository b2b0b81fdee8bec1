/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class LogEventTask {
    public final Object[] values;

    public LogEventTask(MeasurementClient service, String name, String origin, Bundle params, int kind) {
        this.values = new Object[]{service, name, origin, params, kind};
    }
}
