/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
