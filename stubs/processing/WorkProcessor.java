/* Stand-in for WorkManager's SystemForegroundDispatcher as the first commit's SdkWorkRunnable reads
 * it: the served class keeps its lock, spec map, tracked set and constraints tracker
 * package-private. It holds what it is given. */
package processing;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

public class WorkProcessor {
    public final Object lock = new Object();
    public final java.util.Map<String, WorkSpec> specsById = new java.util.HashMap<>();
    public final java.util.Set<WorkSpec> trackedSpecs = new java.util.HashSet<>();
    public WorkConstraintsTracker tracker;
}
