/*
 * Shared load path for query-based ads. loadAd builds an AdRequest from the stored QueryInfo and
 * the config's query string, records the listener in the holder, and then hands off to the
 * subclass's performLoad.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import scaradapter.AdConfig;
import scaradapter.AdEventListener;
import scaradapter.ScarAdContract;

public abstract class BaseScarAd implements ScarAdContract {
    public final QueryInfo queryInfo;
    public final IAdsErrorHandler callback;

    /**
     * The subclass constructor must set this before loadAd runs, since loadAd dereferences it;
     * ScarAd sets it in both constructors.
     */
    public AdListenerHolder listenerHolder;

    /**
     * Holds the loaded ad object. InterstitialLoadCallback stores the interstitial here, and
     * ScarAd.show treats null as not loaded.
     */
    public Object ad;

    public BaseScarAd(Context context, AdConfig adConfig, QueryInfo queryInfo, IAdsErrorHandler callback) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.callback = callback;
    }

    public final Context context;
    public final AdConfig adConfig;

    @Override
    public final void loadAd(AdEventListener listener) {
        final AdConfig adConfig = this.adConfig;

        final QueryInfo queryInfo = this.queryInfo;
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getQueryString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();

            // Stored before the load starts, so the load callback finds the listener when it
            // fires.
            listenerHolder.setListener(listener);

            performLoad(adRequest, listener);
        } else {
            // With no query info, no request is built: the error goes to the callback and
            // performLoad is never called.
            final GMAAdsError error = GMAAdsError.QueryNotFoundError(adConfig);
            callback.handleError(error);
        }
    }

    public abstract void performLoad(AdRequest adRequest, AdEventListener listener);

}
