/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package checks;

public class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException();
    }
}
