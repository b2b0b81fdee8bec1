/* Stand-in for Unity Ads SCAR's ScarAdMetadata (ad unit id and query string). */
package scaradapter;

import admodel.AdRequestInfo;

/** A SCAR ad's request data: placement, query, ad unit and the query string. */
public class AdConfig extends AdRequestInfo {
    public String adUnitId;
    public String queryString;

    public String getQueryString() {
        return queryString;
    }
}
