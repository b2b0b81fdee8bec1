/* Stand-in for Unity Ads' SCAR rewarded handler (not served here); it does nothing. */
package com.unity3d.services.ads.gmascar.handlers;

/** Told of a SCAR ad's events (Unity Ads internal); does nothing here. */
public class ScarRewardedAdHandler {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(int code, String message) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onUserEarnedReward() {
    }
}
