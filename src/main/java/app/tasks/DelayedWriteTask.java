/*
 * Runs as a Callable that writes this task's key and timestamp into the controller's current log,
 * then returns null.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class DelayedWriteTask implements Callable {
    public final ReportController owner;
    public final long timestamp;
    public final String key;

    public DelayedWriteTask(ReportController owner, long timestamp, String key) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public Object call() {
        ReportController controller = this.owner;
        CrashHandler handler = controller.crashHandler;
        boolean handling = true;
        // The write is skipped only while a crash handler exists and reports it is handling an
        // exception; a null handler still allows the write.
        if (handler == null || !handler.handlingException.get()) {
            handling = false;
        }
        if (!handling) {
            controller.logManager.currentLog.writeToLog(this.key, this.timestamp);
        }
        return null;
    }
}
