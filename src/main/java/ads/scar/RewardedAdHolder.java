/*
 * Links a rewarded ScarAd to its ScarRewardedAdHandler and holds the three callbacks a rewarded
 * load and show use, each created with this holder as owner.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import refresh.RefreshListener;

import callbacks.RewardedLoadCallback;

public final class RewardedAdHolder extends AdListenerHolder {
    public final ScarRewardedAdHandler handler;
    public final ScarAd ad;

    public RewardedAdHolder(ScarRewardedAdHandler handler, ScarAd ad) {
        super(0);

        this.handler = handler;
        this.ad = ad;
    }

    public final RewardedLoadCallback adLoadCallback = new RewardedLoadCallback(this,2);

    /**
     * Passed as the reward listener when ScarAd.show displays the rewarded ad.
     */
    public final RefreshListener rewardCallback = new RefreshListener(this,10);

    public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this,1);

}
