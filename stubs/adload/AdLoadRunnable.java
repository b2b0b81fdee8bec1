/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package adload;

import ads.AdInfo;

/** A pending SCAR load: the adapter, the ad's key and the ad. */
public class AdLoadRunnable {
    public Object owner;
    public AdInfo info;
    public Object ad;
}
