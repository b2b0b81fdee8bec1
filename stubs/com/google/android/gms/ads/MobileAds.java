/* Stand-in for Google Mobile Ads (not served here): plain members the app calls, no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Whether loads fill; false (no fill, as with no network) unless a test sets it. */
    public static boolean fill = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Passes null where the real SDK passes an InitializationStatus.
        post(() -> listener.onInitializationComplete(null));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
