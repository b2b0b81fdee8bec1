/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package app.measurement.internal;

public enum ConsentType {
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ORDER = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
