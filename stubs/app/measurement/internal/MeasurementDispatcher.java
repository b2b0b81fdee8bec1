/* Stand-in for a play-services-measurement internal: its parameter and result helpers. */
package app.measurement.internal;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.m0_2;

public class MeasurementDispatcher {
    public Object component;

    public void sendResult(m0_2 receiver, boolean value) {
    }

    public void logAppInstanceId(String appInstanceId, m0_2 receiver) {
    }

    public Object normalizeParamValue(String key, Object value) {
        return value;
    }

    public void putParam(Bundle bundle, String key, Object value) {
    }
}
