/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class ConditionalPropertyTask {
    public final Object[] values;

    public ConditionalPropertyTask(MeasurementClient service, Bundle properties, int kind) {
        this.values = new Object[]{service, properties, kind};
    }
}
