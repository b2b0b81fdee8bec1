/* Stand-in for WorkManager's WorkerWrapper as the first commit's SdkWorkRunnable reads it: the
 * served class keeps these fields (spec, worker, result, inner future) and its finish step
 * package-private, so SdkWorkRunnable reaches them here under their R8 names. It holds what it is
 * given. */
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import com.google.common.util.concurrent.ListenableFuture;

public class WorkerWrapper {
    public static String X = "WorkerWrapper";
    public WorkSpec I;
    public ListenableWorker J;
    public ListenableWorker.Result L;
    public ListenableFuture<ListenableWorker.Result> V;

    public void c() {
    }
}
