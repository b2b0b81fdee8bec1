/*
 * Records a name together with the elapsed-realtime reading taken at construction, in milliseconds
 * since boot including deep sleep.
 */
package app.measurement.internal;

import android.os.SystemClock;

public final class StartTimer {
    public final String name;
    public final long startTimeMillis;

    public StartTimer(TimedSource timedSource, String str) {
        this.name = str;
        ((time.ExecutionContext) timedSource.getClock()).getClass();
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }
}
