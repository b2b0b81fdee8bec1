/* Stand-in for a play-services-measurement internal: the config store with its EES cache. */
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
