/* Stand-in for Unity Ads SCAR's ScarAdMetadata (its placement id), as ClickHandler's SCAR kind
 * reads it. */
package adload;

/** The placement id a SCAR ad is stored under. */
public class AdIdentifier {
    public String id;
}
