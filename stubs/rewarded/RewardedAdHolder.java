/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package rewarded;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** A rewarded SCAR ad's reward listener. */
public class RewardedAdHolder {
    public ScarRewardedAdHandler listener;
}
