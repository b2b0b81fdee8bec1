/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The downloads under way. */
public final class DownloadQueue {
    public static final Set<DownloadTask> running = ConcurrentHashMap.newKeySet();

    public static void initialize() {
    }
}
