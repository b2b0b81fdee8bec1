/* Stand-in for an androidx.core internal that the first commit copied under an R8 name (not
 * public in the served library): just the members the copies use. */
package id;

/** String concatenation onto a builder. */
public final class g_2 {
    public static String k(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
