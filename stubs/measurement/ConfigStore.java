/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package measurement;

public class ConfigStore {
    public final Cache eesCache = new Cache();

    public boolean hasConfig(String packageName) {
        return false;
    }

    public static class Cache {
        public Object lookup(String key) {
            return null;
        }
    }
}
