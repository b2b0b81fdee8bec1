/* Stand-in for Unity Ads SCAR v2100's interstitial listener. */
package scaralt;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.scar.FullScreenCallback;
import ads.scar.ScarAd;
import scaradapter.AdEventListener;

/** The listeners of a newer-version SCAR ad: its handler, load listener, ad and show callback. */
public class InterstitialAdHolderAlt {
    public ScarInterstitialAdHandler handler;
    public AdEventListener listener;
    public ScarAd ad;
    public FullScreenCallback fullScreenCallback;
}
