/* Stand-in for a play-services-measurement internal: the consent types in their storage order. */
package app.measurement.internal;

public enum ConsentType {
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ORDER = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
