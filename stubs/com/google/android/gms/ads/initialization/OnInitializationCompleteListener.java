/* Stand-in for Google Mobile Ads (not served here): plain members the app calls, no network. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
