/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package callbacks;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** A rewarded ad's load callback with its owner and kind. */
public class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object owner;
    public final int kind;

    public RewardedLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
