/* Stand-in for a play-services-measurement internal: its parameter and result helpers. */
package app.measurement.internal;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.InstanceIdCallback;

public class MeasurementDispatcher {
    public Object component;

    public void sendResult(InstanceIdCallback receiver, boolean value) {
    }

    public void logAppInstanceId(String appInstanceId, InstanceIdCallback receiver) {
    }

    public Object normalizeParamValue(String key, Object value) {
        return value;
    }

    public void putParam(Bundle bundle, String key, Object value) {
    }
}
