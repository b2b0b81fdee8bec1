/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package proxy;

public class ProcessState {
    public static String[] names = new String[0], replacements = new String[0];
    public static Object current;
}
