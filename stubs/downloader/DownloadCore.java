/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadCore {
    private static final DownloadCore INSTANCE = new DownloadCore();
    public final Executors executors = new Executors();

    public static DownloadCore getInstance() {
        return INSTANCE;
    }

    public static final class Executors {
        public final ExecutorService backgroundExecutor = java.util.concurrent.Executors.newCachedThreadPool();
    }
}
