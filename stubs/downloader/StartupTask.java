/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

/** Run once at start: with no resumable state kept there is nothing stale to clean. */
public final class StartupTask implements Runnable {
    @Override
    public void run() {
    }
}
