/*
 * Runs one of two service requests, chosen by action, and answers through an InstanceIdCallback.
 */
package app.measurement.internal;

import com.google.android.gms.internal.measurement.InstanceIdCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    /**
     * action selects the branch in run: 0 for the snapshot request, any other value for the
     * enabled check.
     */
    public ServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, InstanceIdCallback callback, int i) {
        this.action = i;
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }

    @Override
    public final void run() {
        InstanceIdCallback callback = this.callback;
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        boolean enabled = false;
        switch (action) {
            case 0:
                // Action 0 runs the event manager's thread and initialization checks, builds a
                // snapshot, then posts a runnable carrying the snapshot and the callback back to
                // that manager.
                EventManager eventManager = appMeasurementDynamiteService.E.getEventManager();
                eventManager.checkThread();
                eventManager.checkInitialized();
                ConfigSnapshot snapshot = eventManager.buildSnapshot(false);
                eventManager.post(new android.support.v4.media.SdkWorkRunnable(eventManager, snapshot, callback, 18));
                return;
            default:
                // Every other action reports whether enabledOverride is TRUE. A null override
                // reports false.
                MeasurementDispatcher measurementDispatcher = appMeasurementDynamiteService.E.dispatcher;
                MeasurementComponent.checkNotNull(measurementDispatcher);
                MeasurementComponent measurementComponent = appMeasurementDynamiteService.E;
                if (measurementComponent.enabledOverride != null && measurementComponent.enabledOverride.booleanValue()) {
                    enabled = true;
                }
                measurementDispatcher.sendResult(callback, enabled);
                return;
        }
    }

    public final int action;
    public final InstanceIdCallback callback;
    public final AppMeasurementDynamiteService service;
}
