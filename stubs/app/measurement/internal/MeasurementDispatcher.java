/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
