/* Stand-in for a play-services-measurement internal under its R8 name: a measurement-client
 * task. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class UserIdTask {
    public final Object[] values;

    public UserIdTask(MeasurementClient service, String value, int kind) {
        this.values = new Object[]{service, value, kind};
    }
}
