/*
 * Attaches a suppressed exception to its cause after rejecting null arguments. It uses
 * Throwable.addSuppressed directly when the SDK level is at least 19 or unknown, and the inherited
 * PlatformImplementations version otherwise.
 */
package app.compat.throwable;

import kotlin.internal.PlatformImplementations;
import app.input.TextInputUtils;

public class SuppressingThrowableStrategy extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        TextInputUtils.requireNonNull("cause", cause);
        TextInputUtils.requireNonNull("exception", exception);
        int v = 0;
        Integer sdkInt = SdkVersion.SDK_INT;
        // An unknown SDK version is treated as supporting suppressed exceptions
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            v = 1;
        }
        if (v != 0) {
            cause.addSuppressed(exception);
        } else {
            // Reached only for a known SDK level below 19.
            super.addSuppressed(cause, exception);
        }
    }
}
