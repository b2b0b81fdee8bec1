/*
 * Holds one ad's title, description, icon, type and link as strings.
 */
package com.jaltenor.indonesia.model;

public class myadsmodel {

    public String adtitle;
    public String addes;
    public String adsicon;

    public String adstype;
    public String adsurl;

}
