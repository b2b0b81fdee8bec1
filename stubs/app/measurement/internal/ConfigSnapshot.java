/* Stand-in for a play-services-measurement internal: the app metadata snapshot {packageName,
 * appId}. */
package app.measurement.internal;

public class ConfigSnapshot {
    public String packageName;
    public String appId;
}
