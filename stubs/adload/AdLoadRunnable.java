/* Stand-in for a Unity Ads SCAR ad-load runnable {owner, ad metadata, ad}, as the SCAR kinds of
 * ClickHandler and SwitchAdapter read it. */
package adload;

import ads.AdInfo;

/** A pending SCAR load: the adapter, the ad's key and the ad. */
public class AdLoadRunnable {
    public Object owner;
    public AdInfo info;
    public Object ad;
}
