/* Stand-in for Google Mobile Ads (not served here): plain members the app calls, no network. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * This constant exists only in the stub; the SDK's LoadAdError has no NO_FILL field.
     */
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
