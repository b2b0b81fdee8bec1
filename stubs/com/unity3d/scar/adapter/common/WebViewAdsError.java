/* Stand-in for Unity Ads SCAR's WebViewAdsError. */
package com.unity3d.scar.adapter.common;

/** A SCAR error: kind, message and arguments. */
public abstract class WebViewAdsError {
    public final GMAEvent error;
    public final String message;
    public final Object[] args;

    public WebViewAdsError(GMAEvent error, String message, Object... args) {
        this.error = error;
        this.message = message;
        this.args = args;
    }

    public abstract String getDomain();
}
