/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

/** Told on the main thread when a download ends. */
public interface DownloadListener {
    void onCompleted();

    void onFailed();
}
