/*
 * Starts the app process: it records the single instance, creates the app-open ad manager, and
 * initializes Unity Ads, age verification, OneSignal, app startup and Mobile Ads in that order. It
 * then updates the security provider and installs a ViewPump interceptor that gives inflated views
 * a default font. Everything runs inside one try block, so a failure stops only the steps after it
 * and does not crash the process.
 */
package com.jaltenor.indonesia;

import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.library.AppOpenManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.reflect.Method;
import java.util.ArrayList;

import mobileads.AdsInitListener;

import com.google.android.gms.security.ProviderInstaller;

import startup.AppStartup;

import verification.AgeVerification;

public class Application extends MultiDexApplication {

    /**
     * Set at the start of onCreate and never cleared. getInstance() returns null until onCreate
     * has run.
     */
    public static Application mInstance;

    /**
     * Created once per process in onCreate and shared through this static field.
     */
    public static AppOpenManager appOpenManager;

    public static synchronized Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {

            // The instance is assigned before the SDK calls, so code they trigger can already
            // reach getInstance().
            mInstance = this;

            // Initialize AppOpenManager with proper context
            appOpenManager = new AppOpenManager(this);

            // The third argument turns off Unity test mode. The game id is read from AppData at
            // this moment, so any later change to that field has no effect on this call.
            UnityAds.initialize(this, AppData.unityGameId, false);

            AgeVerification.init(this);

            // Logs everything to logcat but shows no visual log alerts.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(this);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

            AppStartup.initialize(this);
            MobileAds.initialize(this, new AdsInitListener());
            // This has its own catch, so a missing or repairable Play Services install only prints
            // a trace and does not skip the StrictMode and font setup below.
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }

            // The method is looked up by reflection and only on API 24 and later. If it cannot be
            // found or invoked, the error is printed and startup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ArrayList l = new ArrayList<>();
            // Views with no font of their own get the bundled medium font. A view can name another
            // font through the fontPath attribute.
            l.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/google_sans_medium.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()));
            ViewPump.Builder pump = ViewPump.builder();
            // The list is copied, and each interceptor is added to the builder in list order.
            for (Object interceptor : CollectionsKt.toList(l)) pump.addInterceptor((Interceptor) interceptor);
            // Sets up ViewPump for the whole process. Only activities that wrap their context with
            // ViewPumpContextWrapper, as Category_Select_P does, get the font.
            ViewPump.init(pump.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
