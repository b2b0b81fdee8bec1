/*
 * Thread handler that logs any uncaught throwable at error level under the given label, using the
 * owner component's logger. It only logs, and synchronized makes concurrent failures log one at a
 * time.
 */
package app.measurement.internal;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final ServiceOwner owner;
    public final String label;

    public UncaughtExceptionLogger(ServiceOwner serviceOwner, String str) {
        this.owner = serviceOwner;
        this.label = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        LoggerBase loggerBase = ((MeasurementComponent) this.owner.component).logger;
        MeasurementComponent.requireInitialized(loggerBase);
        loggerBase.errorLog.logValue(this.label, th);
    }
}
