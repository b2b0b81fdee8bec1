/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package tasks;

public class ParameterResolver {
    public static String mapName(String name, String[] names, String[] replacements) {
        for (int i = 0; i < names.length && i < replacements.length; i++) if (names[i].equals(name)) return replacements[i];
        return null;
    }
}
