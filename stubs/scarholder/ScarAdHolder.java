/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package scarholder;

import adload.AdIdentifier;

/** A loaded SCAR ad with its adapter and key. */
public class ScarAdHolder {
    public Object adapter;
    public AdIdentifier entry;
    public Object ad;
}
