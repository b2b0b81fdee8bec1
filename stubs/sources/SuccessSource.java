/* Stand-in for a Unity Ads SCAR per-version ad (execute = loadAd). */
package sources;

public interface SuccessSource {
    void execute(Object listener);
}
