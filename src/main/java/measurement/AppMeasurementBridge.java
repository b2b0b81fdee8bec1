package measurement;

import util.RandomUtil;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w0_2;

import java.util.List;
import java.util.Map;

import app.measurement.internal.MeasurementApi;

/**
 * Write calls wrap their arguments in a task object and hand it to service.b; read calls query the
 * service directly and return its result.
 */
public final class AppMeasurementBridge implements MeasurementApi {
    public final i1_2 service;
    
    public AppMeasurementBridge(i1_2 service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String name, Bundle params, String origin) {
        i1_2 svc = this.service;
        // u0_2 with final argument 0 is used here; logEventInternal uses c1_2 instead, so the two
        // paths are not interchangeable.
        svc.b(new u0_2(svc, name, origin, params, 0));
    }

    @Override
    public final void unregisterListener(String listenerId) {
        i1_2 svc = this.service;
        // The same task class serves setUserId; only the final int, 0 here and 1 there, picks the
        // operation.
        svc.b(new w0_2(svc, listenerId, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return this.service.f(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String key, String value, boolean isPublic) {
        return this.service.g(key, value, isPublic);
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        i1_2 svc = this.service;
        svc.b(new t0_2(svc, properties, 0));
    }

    @Override
    public final void logEventInternal(String name, Bundle params, String origin) {
        i1_2 svc = this.service;
        svc.b(new c1_2(svc, name, origin, params));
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
        // The four getters differ only in the int selector and the long; this one passes 50 where
        // the others pass 500.
        return RandomUtil.fetchString(this.service, new g0_2(), 1, 50L);
    }

    @Override
    public final String getCurrentScreenName() {
        return RandomUtil.fetchString(this.service, new g0_2(), 4, 500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        return RandomUtil.fetchString(this.service, new g0_2(), 3, 500L);
    }

    @Override
    public final String getGmpAppId() {
        return RandomUtil.fetchString(this.service, new g0_2(), 0, 500L);
    }

    @Override
    public final void setUserId(String userId) {
        i1_2 svc = this.service;
        svc.b(new w0_2(svc, userId, 1));
    }
}
