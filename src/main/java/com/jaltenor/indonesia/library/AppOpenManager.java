/*
 * Keeps at most one loaded app-open ad and shows it each time the app returns to the foreground.
 * The constructor registers this object for activity lifecycle callbacks. onActivityStarted and
 * onActivityStopped keep a count of started activities, and the count rising from zero calls
 * onForeground. onForeground either shows the held ad on the latest started or resumed activity,
 * or requests a new one. The load result arrives in onAdLoaded or onAdFailedToLoad on this same
 * object.
 */
package com.jaltenor.indonesia.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jaltenor.indonesia.AppData;

import ads.scar.FullScreenCallback;

/**
 * Loads an app-open ad and shows it when the app comes back to the foreground, that is when an
 * activity starts while none other is started.
 */
public final class AppOpenManager extends AppOpenAd.AppOpenAdLoadCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Set while an app-open ad is on screen (FullScreenCallback kind 9).
     */
    public static boolean isShowingAd = false;
    /**
     * Null until a load succeeds, and reset to null when a load fails.
     */
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public Activity currentActivity;
    /**
     * Activities started and not yet stopped; 0 while the app is in the background.
     */
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public final void loadAd() {
        // Skips the request while an ad is already held, so at most one is loaded.
        if (appOpenAd != null) return;
        AppOpenAd.load(application, AppData.appOpenAdUnit, new AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        appOpenAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        appOpenAd = null;
    }

    /**
     * Shows the loaded ad, or loads one for the next time the app comes to the foreground.
     */
    public final void onForeground() {
        // Needs an activity to show on, and no app-open ad already on screen.
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 9));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        // The post-increment tests the old value. With A started (0→1), onForeground runs. B
        // starting (1→2) or A stopping (2→1) does not trigger it. Only after all activities stop
        // (→0) does the next start count as foreground again.
        if (startedActivities++ == 0) onForeground();
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Keeps the count matched with onActivityStarted.
        startedActivities--;
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Drops the reference only if the destroyed activity is the current one, so a newer
        // current activity is kept.
        if (currentActivity == activity) currentActivity = null;
    }
}
