/* Stand-in for a Firebase Crashlytics internal: the report queue's send and backoff settings. */
package retry;

import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.Report;

public class RetryPolicy {
    public final State state = new State();
    public double rate = 1, base = 2;

    public void send(Report report, TaskCompletionSource session) {
    }

    public double backoffCount() {
        return 0;
    }

    public static class State {
        public final Object attempts = new java.util.concurrent.atomic.AtomicInteger();
    }
}
