/* Stand-in for Unity Ads SCAR v2100's rewarded listener. */
package scaralt;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.scar.FullScreenCallback;
import ads.scar.ScarAd;
import scaradapter.AdEventListener;

/** The listeners of a newer-version SCAR ad: its handler, load listener, ad and show callback. */
public class RewardedAdHolderAlt {
    public ScarRewardedAdHandler handler;
    public AdEventListener listener;
    public ScarAd ad;
    public FullScreenCallback fullScreenCallback;
}
