/*
 * Static helpers: string concatenation, a one-entry HashMap, and a stepped random pick.
 */
package util;

import java.util.HashMap;
import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public final class RandomUtil {

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static HashMap<String, String> hashMapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A random value from min to max, both included, in steps of step.
     */
    public static int nextInRange(int max, int min, int step, Random random) {
        // Example: max 10, min 2, step 4 gives nextInt(3), so 2, 6 or 10; with max 9 the bound is
        // 2 and 9 is never returned. A step of 0 throws ArithmeticException, and max below min can
        // make the bound zero or negative, which nextInt rejects.
        return min + step * random.nextInt((max - min) / step + 1);
    }

    /**
     * Kept for the SDK copies (android.support.v4.media.SdkWorkRunnable): takes a value and does nothing.
     */
    public static void log(Object value) {
    }

    /**
     * Kept for the SDK copy measurement.AppMeasurementBridge: the measurement service is not part of
     * this app, so there is no value to fetch.
     */
    public static String fetchString(Object service, Object receiver, int kind, long timeoutMillis) {
        return null;
    }
}
