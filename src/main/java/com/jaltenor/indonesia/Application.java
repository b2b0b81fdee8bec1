package com.jaltenor.indonesia;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import collections.CollectionUtils;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.i4_2;
import com.onesignal.k4_2;
import com.unity3d.ads.UnityAds;
import com.jaltenor.indonesia.library.AppOpenManager;

import errors.SetupFailedException;
import errors.SetupUnavailableException;

import inflation.InflationConfig;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.reflect.Method;
import java.util.ArrayList;

import mobileads.AdsInitListener;

import security.SecurityProviderSetup;

import startup.AppStartup;

import verification.AgeVerification;

public class Application extends MultiDexApplication {

    public static Application mInstance;

    public static AppOpenManager appOpenManager;

    public static synchronized Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An exception anywhere in this block skips every later step, including the ad and font
        // setup, and is only logged.
        try {

            // This is set before any initializer below runs, so code they trigger can reach
            // getInstance().
            mInstance = this;

            // Initialize AppOpenManager with proper context
            appOpenManager = new AppOpenManager(this);

            UnityAds.initialize(this, AppData.unityGameId, false);

            AgeVerification.init(this);

            k4_2.g = i4_2.VERBOSE;
            k4_2.f = i4_2.NONE;
            k4_2.z(this);
            k4_2.P("YOUR_ONESIGNAL_APP_ID");

            AppStartup.initialize(this);
            Context context = this;
            MobileAds.initialize(context, new AdsInitListener());
            try {
                // If provider setup fails, the failure is logged and startup continues.
                SecurityProviderSetup.install(getApplicationContext());
            } catch (SetupFailedException | SetupUnavailableException e) {
                e.printStackTrace();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // The method is looked up by reflection. If the lookup or the call fails, the
                    // error is logged and startup goes on.
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Sets the default font for inflated views. A view that sets the fontPath attribute
            // uses that font instead.
            ArrayList l = new ArrayList<>();
            l.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/google_sans_medium.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()));
            InflationConfig.instance = new InflationConfig(CollectionUtils.toList(l), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
