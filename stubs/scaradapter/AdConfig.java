/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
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
