/* Stand-in for Unity Ads SCAR's ScarAdMetadata (its placement id), as SwitchAdapter's SCAR kinds
 * read it. */
package ads;

/** The placement key a SCAR ad is stored under. */
public class AdInfo {
    public String key;
}
