/*
 * Loads a native library and holds the app-wide settings that other screens read and sometimes
 * write: native string getters, storage paths, ad placement numbers, ad unit names and feature
 * flags. It also provides the two list helpers that screens use to put divider entries into a list
 * before handing it to an adapter.
 */
package com.jaltenor.indonesia;

import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;

import storage.SavedTreeUriStore;

public abstract class AppData {


    static {
        // The library must be loaded before any of the native getters below is called, so it is
        // loaded once, when the class is first used.
        System.loadLibrary("nativesecure");
    }

    /**
     * Each getter returns a string from the native library. Category_Select_P Base64-decodes
     * getvideoportrait() and passes the result as the first argument of its video list request.
     */
    public static native String report();
    public static native String categorynewp();
    public static native String appid();
    public static native String myadnative();
    public static native String myads();
    public static native String downloadcountP();
    public static native String getuserportrait();
    public static native String getvideoportrait();


    public static final String basePath = SavedTreeUriStore.rootPath +
            "/";
    public static final String folderPath = "Indo Status/Status";
    public static final String appFolderName = "Indo Status";
    /**
     * These fields are mutable statics, so any screen that writes them changes the value for all
     * readers.
     */
    public static int pageIndex = 0;
    public static int adStartPosition = 4;
    /**
     * Used as the divider period by both helpers below, so it must be non-zero: a zero value makes
     * the modulo throw ArithmeticException.
     */
    public static int adInterval = 6;
    public static int refreshInterval = 45;
    public static String interstitialAdUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdUnit = "YOUR_BANNER_AD_UNIT_ID";
    public static String nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID";
    public static String appOpenAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String bannerAdUnitAlt = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitAlt = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdUnitAlt = "YOUR_NATIVE_AD_UNIT_ID";
    public static String appOpenAdUnitAlt = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String adsEnabled = "true";
    public static String unityGameId = "YOUR_UNITY_GAME_ID";
    public static String unityBannerPlacement = "Banner_Android";
    public static String unityInterstitialPlacement = "Interstitial_Android";
    public static String adsEnabledFlag = "true";
    public static ArrayList customAdItems = new ArrayList();
    /**
     * Appends every element of VcList to mVideoList, which is not cleared first, and inserts a
     * VideoColumname(1) marker before every adInterval-th element except the first. With
     * adInterval 6 and 13 elements, markers go before indexes 6 and 12, giving 15 entries. Every
     * element must be a VideoColumname, or the cast throws.
     */
    public static void addDividers(ArrayList VcList, ArrayList mVideoList) {
        for (int i = 0; i < VcList.size(); i++) {
            if (i % AppData.adInterval == 0 && i > 0) {
                mVideoList.add(new VideoColumname(1));
            }
            mVideoList.add((VideoColumname) VcList.get(i));
        }
    }

    /**
     * Same rule as addDividers, but each element must be a VideoItem and the marker is
     * VideoItem(1). For example, 7 items with adInterval 6 give 8 entries.
     */
    public static void addDividersItems(ArrayList VcList, ArrayList mVideoList) {

        for (int i = 0; i < VcList.size(); i++) {
            if (i % AppData.adInterval == 0 && i > 0) {
                mVideoList.add(new VideoItem(1));
            }
            mVideoList.add((VideoItem) VcList.get(i));
        }
    }
}
