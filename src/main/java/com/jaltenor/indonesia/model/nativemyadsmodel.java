/*
 * Carries version and app details as strings plus three integer settings, Native_call,
 * Interstitial_swipe and Interstitial_call, with no methods.
 */
package com.jaltenor.indonesia.model;

public class nativemyadsmodel {
    public String newversionname;
    public String force;
    public String superforce;
    public String what;
    public String icon_app;
    public String name;
    public String des;
    public String packag;
    public String type;
    public int Native_call;
    public int Interstitial_swipe;
    public int Interstitial_call;

}
