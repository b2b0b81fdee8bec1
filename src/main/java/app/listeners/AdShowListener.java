package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.p.SearchActivity_P;

import ads.InterstitialAdLoader;

/**
 * Clicks are ignored; the saved item opens when the Unity ad completes or fails to show.
 */
public final class AdShowListener implements IUnityAdsShowListener {
	public final SearchActivity_P activity;

	public AdShowListener(SearchActivity_P searchActivityP) {
		this.activity = searchActivityP;
	}

	@Override
	public final void onUnityAdsShowClick(String str) {
	}

	@Override
	public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
		SearchActivity_P searchActivityP = this.activity;
		try {
			// The next interstitial is queued before leaving for the player.
			new InterstitialAdLoader(searchActivityP.getApplicationContext()).loadInterstitial();
			searchActivityP.openPlayer(searchActivityP.scrollPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
		// The tap still goes on to its item when the ad cannot show.
		onUnityAdsShowComplete(str, null);
	}

	@Override
	public final void onUnityAdsShowStart(String str) {
		// Cleared at start so a later click does not try to show this ad again.
		InterstitialAdLoader.unityAdLoaded = false;
	}
}
