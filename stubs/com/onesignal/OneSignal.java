/* Stand-in for the OneSignal push SDK (its dependency tree does not resolve here): it keeps what
 * the app sets and sends nothing. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN, visualLogLevel = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;
    public static boolean pushDisabled;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLogLevel = visual;
    }

    /**
     * Only stores the application context; the real SDK also starts its setup here.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }
}
