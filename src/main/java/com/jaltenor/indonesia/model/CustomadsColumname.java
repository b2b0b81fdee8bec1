/*
 * Carries one custom ad entry as eight public string fields, each with a plain getter; adsidmodel
 * keeps a list of these in items_custom.
 */
package com.jaltenor.indonesia.model;

public class CustomadsColumname {
    /**
     * All fields are public and unset until filled, so every getter can return null.
     */
    public String action;
    public String appname;
    public String des;
    public String icon;
    public String iconbig;
    public String iconmid;
    public String qureka;
    public String url;

    public String getAction() {
        return action;
    }

    public String getAppname() {
        return appname;
    }

    public String getDes() {
        return des;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconbig() {
        return iconbig;
    }

    public String getIconmid() {
        return iconmid;
    }

    public String getQureka() {
        return qureka;
    }

    public String getUrl() {
        return url;
    }
}
