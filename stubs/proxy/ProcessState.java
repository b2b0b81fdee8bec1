/* Stand-in for a play-services-measurement internal: the event-name replacement tables. */
package proxy;

public class ProcessState {
    public static String[] names = new String[0], replacements = new String[0];
    public static Object current;
}
