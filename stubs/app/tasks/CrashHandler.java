/* Stand-in for a Firebase Crashlytics internal: the uncaught-exception handler's state. */
package app.tasks;

public class CrashHandler {
    public final java.util.concurrent.atomic.AtomicBoolean handlingException = new java.util.concurrent.atomic.AtomicBoolean();
}
