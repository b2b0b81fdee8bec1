/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

/** The engine's settings, shared by every download. */
public final class DownloaderSettings {
    public static final DownloaderSettings instance = new DownloaderSettings();
    public int readTimeout = 20000, connectTimeout = 20000;
    public String userAgent = "PRDownloader";
    public DownloadHttpClient httpClient = new DownloadHttpClient();
    /** Where resumable state would be kept; this stand-in keeps none. */
    public Object database;
}
