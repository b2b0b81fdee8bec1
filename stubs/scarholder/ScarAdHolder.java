/* Stand-in for a Unity Ads SCAR holder {adapter, metadata, ad}, as ClickHandler's SCAR kind reads
 * it. */
package scarholder;

import adload.AdIdentifier;

/** A loaded SCAR ad with its adapter and key. */
public class ScarAdHolder {
    public Object adapter;
    public AdIdentifier entry;
    public Object ad;
}
