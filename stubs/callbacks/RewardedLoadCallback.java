/* Stand-in for Unity Ads SCAR's rewarded-ad load callback, with its owner and kind. */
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
