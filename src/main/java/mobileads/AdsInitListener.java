/*
 * Implements the Mobile Ads initialisation callback with an empty body, so completion triggers
 * nothing.
 */
package mobileads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialisation listener; the app waits for nothing, so it does nothing.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
