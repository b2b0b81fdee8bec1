/* Stand-in for an SDK internal that the first commit copied under an invented or R8 name (no
 * served package holds it): a plain type with just the members the copies use. */
package work;

import model.WorkSpec;

public class WorkerWrapper {
    public static String X = "WorkerWrapper";
    public WorkSpec I;
    public Worker J;
    public Object L;
    public Object V;

    public void c() {
    }

    public interface Worker {
        Object startWork();
    }
}
