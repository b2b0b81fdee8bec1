/*
 * Unity show listener for ads launched by CategoryAdController. On start it clears
 * InterstitialAdLoader.unityAdLoaded, so later taps skip the Unity path, and on completion it
 * starts a new interstitial request. Clicks and failures do nothing, so a failure leaves the flag
 * as it was.
 */
package app.category.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.category.Category_Select_F;

import ads.InterstitialAdLoader;

public final class UnityShowCallback implements IUnityAdsShowListener {
   public final Category_Select_F activity;

   public UnityShowCallback(Category_Select_F activity) {
      this.activity = activity;
   }

   @Override
   public void onUnityAdsShowClick(String s) {
   }

   @Override
   public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityShowCompletionState) {
      // The request uses the application context, and any exception from it is only printed.
      try {
         (new InterstitialAdLoader(UnityShowCallback.this.activity.getApplicationContext())).loadInterstitial();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityShowError, String s1) {
   }

   @Override
   public void onUnityAdsShowStart(String s) {
      InterstitialAdLoader.unityAdLoaded = false;
   }
}
