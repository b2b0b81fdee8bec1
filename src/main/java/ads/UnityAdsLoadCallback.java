/*
 * Records each Unity Ads load result in InterstitialAdLoader.unityAdLoaded, true on success and
 * false on failure, so the next load call knows whether to request again.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadCallback implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        InterstitialAdLoader.unityAdLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialAdLoader.unityAdLoaded = false;
    }
}
