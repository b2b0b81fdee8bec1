/* Stand-in for a play-services-measurement internal: the install-referrer request. */
package measurement;

public class InstallReferrerRequest {
    public ReferrerOwner owner;
    public String packageName;
}
