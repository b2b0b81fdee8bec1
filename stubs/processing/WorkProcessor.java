/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package processing;

public class WorkProcessor {
    public final Object lock = new Object();
    public final java.util.Map<String, Object> specsById = new java.util.HashMap<>();
    public final java.util.Set<Object> trackedSpecs = new java.util.HashSet<>();
    public Tracker tracker;

    public interface Tracker {
        void update(Object specs);
    }
}
