/* Stand-in for a play-services-measurement internal: the event-name lookup in its replacement
 * tables. */
package tasks;

public class ParameterResolver {
    public static String mapName(String name, String[] names, String[] replacements) {
        for (int i = 0; i < names.length && i < replacements.length; i++) if (names[i].equals(name)) return replacements[i];
        return null;
    }
}
