/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package retry;

import session.Session;
import tasks.Report;

public class RetryPolicy {
    public final State state = new State();
    public double rate = 1, base = 2;

    public void send(Report report, Session session) {
    }

    public double backoffCount() {
        return 0;
    }

    public static class State {
        public final Object attempts = new java.util.concurrent.atomic.AtomicInteger();
    }
}
