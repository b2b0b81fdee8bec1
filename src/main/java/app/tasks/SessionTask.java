/*
 * Runs one of two crash-report session checks as a Callable, chosen by kind, and returns a
 * Boolean. Kind 0 deletes the initialization marker file and reports whether that deletion
 * succeeded. Any other kind reports whether the previous run crashed: an existing crash marker
 * file is deleted and counts as a crash; otherwise the native source is asked whether the newest
 * session has crash data. Both branches of call go to execute, which does the kind dispatch.
 */
package app.tasks;

import android.util.Log;

import com.google.android.gms.common.internal.CrashFileMarker;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import ndk.NativeCrashSource;
import persist.ReportFileStore;
import persist.SessionReportStore;

public final class SessionTask implements Callable {
    public final int kind;
    public final ReportCore owner;

    public SessionTask(ReportCore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }

    public final Boolean execute() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Boolean deleted = Boolean.FALSE;
                try {
                    ReportFileStore fileStore = (ReportFileStore) ((ReportCore) obj).initMarker.G;
                    // File.delete returns false when the file is absent, so a missing marker gives
                    // FALSE without an exception; any exception thrown here is logged and FALSE is
                    // returned.
                    deleted = Boolean.valueOf(new File((File) fileStore.filesDir, (String) ((ReportCore) obj).initMarker.F).delete());
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.", e);
                }
                return deleted;
            default:
                ReportController controller = ((ReportCore) obj).controller;
                CrashFileMarker marker = controller.crashMarker;
                ReportFileStore store = (ReportFileStore) marker.G;
                boolean found;
                // The crash marker is the file named F inside filesDir of the store in G.
                if (!new File((File) store.filesDir, (String) marker.F).exists()) {
                    SessionReportStore reportStore = controller.sessionCoordinator.reportStore;
                    // Session directory names are put in a TreeSet and its descending view is
                    // taken, so first() is the greatest name, for example "s3" out of "s1", "s2"
                    // and "s3".
                    NavigableSet sessions = new TreeSet<>(ReportFileStore.asList(((File) reportStore.fileStore.sessionsDir).list())).descendingSet();
                    String latestSession = sessions.isEmpty() ? null : (String) sessions.first();
                    // With no sessions, latestSession is null and found is false without asking
                    // the native source.
                    found = latestSession != null && ((NativeCrashSource) controller.nativeSource).hasCrashData(latestSession);
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    ReportFileStore markerStore = (ReportFileStore) marker.G;
                    // Deleting the marker here means the next check falls through to the session
                    // lookup unless a new marker is written.
                    new File((File) markerStore.filesDir, (String) marker.F).delete();
                    found = true;
                }
                return found;
        }
    }
}
