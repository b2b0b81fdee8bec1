/*
 * Checked exception that carries a message together with the exception that caused it.
 */
package errors;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception original) {
        super(msg, original);
    }
}
