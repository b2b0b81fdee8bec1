/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package admodel;

/** The placement and query of a SCAR ad request. */
public class AdRequestInfo {
    public String placementId;
    public String queryId;
}
