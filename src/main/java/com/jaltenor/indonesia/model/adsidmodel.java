/*
 * Groups ad identifier strings by their name suffixes, then adds a custom_ads string and a list of
 * CustomadsColumname entries.
 */
package com.jaltenor.indonesia.model;

import java.util.ArrayList;

public class adsidmodel {

    public String Adx;
    public String Banner_adx;
    public String Interstitial_adx;
    public String Native_adx;
    public String Appopen_adx;
    public String Appid_adx;
    public String UnityId;
    public String Unity_Banner_Id;
    public String Unity_Interstitial_Id;
    public String Applovin_zoneid;

    public String Banner_admob;
    public String Interstitial_admob;
    public String Native_admob;
    public String Appopen_admob;
    public String Appid_admob;

    /**
     * custom_ads is a separate string from items_custom, and nothing here ties the two together.
     */
    public String custom_ads;
    public ArrayList<CustomadsColumname> items_custom;

}
