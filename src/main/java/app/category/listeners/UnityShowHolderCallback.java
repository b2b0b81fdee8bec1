/*
 * Unity show listener for a Category_Select_P screen reached through a CategoryResponseCallback.
 * Starting an ad clears the Unity loaded flag. Completion requests a new interstitial and then
 * opens the player at the screen's stored position. Failure runs the completion path with a null
 * state, which that path never reads.
 */
package app.category.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.category.Category_Select_P;

import ads.InterstitialAdLoader;

public final class UnityShowHolderCallback implements IUnityAdsShowListener {
   public final CategoryResponseCallback holder;

   public UnityShowHolderCallback(CategoryResponseCallback h) {
      this.holder = h;
   }

   @Override
   public void onUnityAdsShowClick(String s) {
   }

   @Override
   public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityShowCompletionState) {
      CategoryResponseCallback h = UnityShowHolderCallback.this.holder;

      try {
         (new InterstitialAdLoader(h.category.getApplicationContext())).loadInterstitial();
         Category_Select_P p = h.category;
         // The position is read when the ad ends, not when it was shown, so it is whatever the
         // screen holds at that moment.
         p.openPlayer(p.position);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityShowError, String s1) {
      // The tap still goes on to its item when the ad cannot show.
      onUnityAdsShowComplete(s, null);
   }

   @Override
   public void onUnityAdsShowStart(String s) {
      InterstitialAdLoader.unityAdLoaded = false;
   }
}
