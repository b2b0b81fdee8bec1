/* Stand-in for a Unity Ads SCAR per-version ad (execute = loadAd). */
package outcomes;

public interface ResultSource {
    void execute(Object listener);
}
