/* Stand-in for Google Mobile Ads (not served here): plain members the app calls, no network. */
package com.google.android.gms.ads.query;

public class QueryInfo {
    public final String query;

    public QueryInfo(String query) {
        this.query = query;
    }
}
