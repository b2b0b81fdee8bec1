/* Stand-in for Google Mobile Ads (not served here): plain members the app calls, no network. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final String headline;
    private final VideoController videoController = new VideoController();

    /**
     * The SDK's NativeAd has no public constructor; here any headline can be given.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
