/*
 * Declares the calls a measurement backend offers: logging events, setting the user id, reading
 * and setting user and conditional user properties, and reading ids, the current screen and
 * limits.
 */
package app.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void logEvent(String name, Bundle params, String origin);

    void setUserId(String value);

    List getConditionalUserProperties(String name, String prefix);

    Map getUserProperties(String name, String prefix, boolean includeInternal);

    void setConditionalUserProperty(Bundle bundle);

    void logEventInternal(String name, Bundle params, String origin);

    int getMaxUserProperties(String name);

    long generateSessionId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    void unregisterListener(String value);
}
