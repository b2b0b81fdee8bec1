/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package futures;

import java.util.concurrent.ExecutionException;

public class FutureHandler {
    public Object value;
    public Object future;
    public Throwable exception;

    public Object get() throws InterruptedException, ExecutionException {
        return value;
    }

    public void setFuture(Object future) {
        this.future = future;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
