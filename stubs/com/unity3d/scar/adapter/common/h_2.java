/* Stand-in for Unity Ads SCAR's WebViewAdsError. */
package com.unity3d.scar.adapter.common;

/** A SCAR error: kind, message and arguments. */
public abstract class h_2 {
    public final b_2 error;
    public final String message;
    public final Object[] args;

    public h_2(b_2 error, String message, Object... args) {
        this.error = error;
        this.message = message;
        this.args = args;
    }

    public abstract String getDomain();
}
