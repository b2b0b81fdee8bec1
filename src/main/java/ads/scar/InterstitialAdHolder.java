/*
 * Links an interstitial ScarAd to its ScarInterstitialAdHandler and holds the kind 0 load and show
 * callbacks, which report back through this holder.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdHolder extends AdListenerHolder {
    public final ScarInterstitialAdHandler handler;
    public final ScarAd ad;

    public InterstitialAdHolder(ScarInterstitialAdHandler handler, ScarAd ad) {
        super(0);

        this.handler = handler;
        this.ad = ad;
    }

    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this,0);

    public final FullScreenCallback showCallback = new FullScreenCallback(this,0);
}
