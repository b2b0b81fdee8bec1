/* Stand-in for a play-services-measurement internal: the job service's completer. */
package measurement;

import android.app.job.JobParameters;

public interface JobCompleter {
    void finishJob(JobParameters params);
}
