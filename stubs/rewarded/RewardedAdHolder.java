/* Stand-in for Unity Ads SCAR v2000's ScarRewardedAdListener with its handler. */
package rewarded;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** A rewarded SCAR ad's reward listener. */
public class RewardedAdHolder {
    public ScarRewardedAdHandler listener;
}
