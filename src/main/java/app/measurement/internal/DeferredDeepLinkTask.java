/*
 * Handles the HTTP response of a deferred deep link request. With status 200, 204 or 304 and no
 * exception, it marks the fetch done in the settings and reads the body as JSON with deeplink,
 * gclid and timestamp fields. A link that some activity can open is reported as a "_cmp" event,
 * stored in shared preferences and announced with a broadcast. Each failure along the way is
 * logged and ends the run.
 */
package app.measurement.internal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkTask implements Runnable {

    public DeferredDeepLinkTask(tasks.FileScanTask trackerPanelDiagnostics, int i, IOException exception, byte[] bytes, Map map) {
        this.source = trackerPanelDiagnostics;
        this.statusCode = i;
        this.error = exception;
        this.body = bytes;
    }

    @Override
    public final void run() {
        // The component comes from the source task's proxy target. Its logger, settings,
        // dispatcher and event logger serve the rest of run.
        MeasurementComponent component = (MeasurementComponent) ((proxy.ProxyTarget) this.source.target).component;
        MeasurementDispatcher dispatcher = component.dispatcher;
        int i = this.statusCode;
        Exception exception = this.error;
        boolean valid = true;
        LoggerBase loggerBase = component.logger;
        // Any other status, such as 500, is logged with the exception and ends the run without
        // marking the fetch done.
        if (i != 200 && i != 204) {
            if (i == 304) {
                i = 304;
            } else {
                MeasurementComponent.requireInitialized(loggerBase);
                loggerBase.warningLog.logValues("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i), exception);
                return;
            }
        }
        if (exception == null) {
            MeasurementSettings settings = component.settings;
            MeasurementComponent.checkNotNull(settings);
            // This is set before the body is checked, so an empty or unparseable response still
            // counts as fetched.
            settings.deepLinkFetched.set(true);
            byte[] bytes = this.body;
            if (bytes == null || bytes.length == 0) {
                MeasurementComponent.requireInitialized(loggerBase);
                loggerBase.debugLog.log("Deferred Deep Link response empty.");
                return;
            }
            // Decoded with the platform default charset.
            String str = new String(bytes);
            try {
                JSONObject json = new JSONObject(str);
                String deepLink = json.optString("deeplink", "");
                String gclid = json.optString("gclid", "");
                // Missing fields default to an empty string and 0.0, so a response without
                // "deeplink" stops at the emptiness check below.
                double timestamp = json.optDouble("timestamp", 0.0d);
                if (TextUtils.isEmpty(deepLink)) {
                    MeasurementComponent.requireInitialized(loggerBase);
                    loggerBase.debugLog.log("Deferred Deep Link is empty.");
                    return;
                }
                MeasurementComponent.checkNotNull(dispatcher);
                // The deep link is only accepted when some activity can open it
                if (TextUtils.isEmpty(deepLink)) {
                    valid = false;
                } else {
                    // A VIEW intent for the link must resolve to at least one activity; otherwise
                    // the link is rejected and logged with its gclid.
                    List<ResolveInfo> activities = ((MeasurementComponent) dispatcher.component).context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                    if (activities == null || activities.isEmpty()) {
                        valid = false;
                    }
                }
                if (!valid) {
                    MeasurementComponent.requireInitialized(loggerBase);
                    loggerBase.warningLog.logValues("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("gclid", gclid);
                bundle.putString("_cis", "ddp");
                // The event is logged with origin "auto" and "_cis" set to "ddp", even if
                // persisting the link below then fails.
                component.eventLogger.logEvent("auto", bundle, "_cmp");
                if (TextUtils.isEmpty(deepLink)) {
                    return;
                }
                try {
                    SharedPreferences.Editor edit = ((MeasurementComponent) dispatcher.component).context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                    edit.putString("deeplink", deepLink);
                    // SharedPreferences has no double type, so the timestamp is stored as its raw
                    // bits and must be read back with Double.longBitsToDouble.
                    edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                    // commit writes synchronously, so receivers of the broadcast below find the
                    // link already stored. A failed commit skips the broadcast.
                    if (!edit.commit()) {
                        return;
                    }
                } catch (RuntimeException e) {
                    LoggerBase persistLogger = ((MeasurementComponent) dispatcher.component).logger;
                    MeasurementComponent.requireInitialized(persistLogger);
                    persistLogger.errorLog.logValue("Failed to persist Deferred Deep Link. exception", e);
                    return;
                }
                Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                ((MeasurementComponent) dispatcher.component).context.sendBroadcast(intent);
            } catch (JSONException e2) {
                // Malformed JSON is logged at error level, and the fetched flag stays set.
                MeasurementComponent.requireInitialized(loggerBase);
                loggerBase.errorLog.logValue("Failed to parse the Deferred Deep Link response. exception", e2);
            }
        } else {
            MeasurementComponent.requireInitialized(loggerBase);
            loggerBase.warningLog.logValues("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i), exception);
        }
    }

    public final tasks.FileScanTask source;
    public final int statusCode;
    public final Exception error;
    public final byte[] body;
}
