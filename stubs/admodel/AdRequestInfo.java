/* Stand-in for Unity Ads SCAR's ScarAdMetadata (placement and query ids). */
package admodel;

/** The placement and query of a SCAR ad request. */
public class AdRequestInfo {
    public String placementId;
    public String queryId;
}
