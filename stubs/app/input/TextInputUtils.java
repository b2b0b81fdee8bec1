/* Stand-in for the Kotlin stdlib's Intrinsics null check in the (name, value) order that
 * SuppressingThrowableStrategy calls it; Intrinsics takes (value, name). */
package app.input;

public class TextInputUtils {
    public static void requireNonNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name);
    }
}
