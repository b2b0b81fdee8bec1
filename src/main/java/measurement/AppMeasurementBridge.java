/*
 * Adapts a MeasurementClient to the MeasurementApi interface by forwarding each call. Writes, such
 * as logging events, setting the user id or setting conditional properties, are wrapped in task
 * objects and handed to the client's b method. Property lookups, counts and session ids are read
 * straight from the client's other methods. String values come through RandomUtil.fetchString with
 * a fresh StringResultReceiver and two numeric arguments.
 */
package measurement;

import util.RandomUtil;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventInternalTask;
import com.google.android.gms.internal.measurement.StringResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.ConditionalPropertyTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.UserIdTask;

import java.util.List;
import java.util.Map;

import app.measurement.internal.MeasurementApi;

public final class AppMeasurementBridge implements MeasurementApi {
    public final MeasurementClient service;
    
    public AppMeasurementBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String name, Bundle params, String origin) {
        MeasurementClient svc = this.service;
        // LogEventTask with final argument 0 is used here; logEventInternal uses LogEventInternalTask instead, so the two
        // paths are not interchangeable.
        svc.b(new LogEventTask(svc, name, origin, params, 0));
    }

    @Override
    public final void unregisterListener(String listenerId) {
        MeasurementClient svc = this.service;
        // unregisterListener and setUserId both build a UserIdTask from the given string and
        // differ only in the last argument: 0 here, 1 in setUserId.
        svc.b(new UserIdTask(svc, listenerId, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return this.service.f(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String key, String value, boolean isPublic) {
        // The three arguments go to the client's g method in the order they arrive, and its map is
        // returned unchanged.
        return this.service.g(key, value, isPublic);
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        MeasurementClient svc = this.service;
        svc.b(new ConditionalPropertyTask(svc, properties, 0));
    }

    @Override
    public final void logEventInternal(String name, Bundle params, String origin) {
        MeasurementClient svc = this.service;
        svc.b(new LogEventInternalTask(svc, name, origin, params));
    }

    @Override
    public final int getMaxUserProperties(String appId) {
        return this.service.c(appId);
    }

    @Override
    public final long generateSessionId() {
        return this.service.d();
    }

    @Override
    public final String getAppInstanceId() {
        // This getter passes 1 and 50L, a smaller long argument than the 500L used by the other
        // three string getters.
        return RandomUtil.fetchString(this.service, new StringResultReceiver(), 1, 50L);
    }

    @Override
    public final String getCurrentScreenName() {
        return RandomUtil.fetchString(this.service, new StringResultReceiver(), 4, 500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        return RandomUtil.fetchString(this.service, new StringResultReceiver(), 3, 500L);
    }

    @Override
    public final String getGmpAppId() {
        // The four string getters differ only in the int passed to fetchString: 0 here, and 1, 3
        // and 4 above.
        return RandomUtil.fetchString(this.service, new StringResultReceiver(), 0, 500L);
    }

    @Override
    public final void setUserId(String userId) {
        MeasurementClient svc = this.service;
        svc.b(new UserIdTask(svc, userId, 1));
    }
}
