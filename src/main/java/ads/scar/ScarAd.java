/*
 * A query-based ad that is either an interstitial or a rewarded ad, depending on which handler
 * type the constructor receives. Each constructor builds the matching holder around this object.
 * performLoad starts the library load with that holder's callback, and show displays the ad stored
 * in the inherited ad field, reporting AdNotLoadedError when that field is empty.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scaradapter.AdConfig;
import scaradapter.AdEventListener;

public final class ScarAd extends BaseScarAd {
    // 0 for an interstitial ad, 1 for a rewarded ad
    public final int kind;

    public ScarAd(Context context, QueryInfo queryInfo, AdConfig adConfig, IAdsErrorHandler callback,
                  ScarInterstitialAdHandler handler) {
        super(context, adConfig, queryInfo, callback);
        kind = 0;

        // Passing this lets the holder's load callback write the loaded ad back into this object.
        listenerHolder = new InterstitialAdHolder(handler, this);
    }

    public ScarAd(Context context, QueryInfo queryInfo, AdConfig adConfig, IAdsErrorHandler callback,
                  ScarRewardedAdHandler handler) {
        super(context, adConfig, queryInfo, callback);
        kind = 1;

        listenerHolder = new RewardedAdHolder(handler, this);
    }

    @Override
    public final void show(Activity activity) {
        // Branches on kind, while performLoad branches on the holder's class. The constructor sets
        // both together, so they agree.
        switch (kind) {
            case 0: {
                final InterstitialAd ad = (InterstitialAd) this.ad;

                if (ad != null) {
                    ad.show(activity);
                } else {
                    final GMAAdsError error = GMAAdsError.AdNotLoadedError(adConfig);
                    callback.handleError(error);
                }
                break;
            }
            default: {
                // Every kind other than 0 is treated as rewarded.
                final RewardedAd ad = (RewardedAd) this.ad;

                if (ad != null) {
                    RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) this.listenerHolder;

                    // The holder's rewardCallback is the library's listener for the earned-reward
                    // event.
                    ad.show(activity, rewardedAdHolder.rewardCallback);
                } else {
                    final GMAAdsError error = GMAAdsError.AdNotLoadedError(adConfig);
                    callback.handleError(error);
                }
                break;
            }
        }
    }

    @Override
    public final void performLoad(AdRequest adRequest, AdEventListener listener) {
        // A holder of neither type starts no load and reports nothing.
        if (listenerHolder instanceof InterstitialAdHolder) {
            InterstitialAd.load(context, adConfig.adUnitId, adRequest, ((InterstitialAdHolder) this.listenerHolder).loadCallback);
        } else if (listenerHolder instanceof RewardedAdHolder) {
            RewardedAd.load(context, adConfig.adUnitId, adRequest, ((RewardedAdHolder) this.listenerHolder).adLoadCallback);
        }
    }

}
