/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

/** What to fetch and where to write it: dirPath/fileName. */
public final class DownloadRequest {
    public final String url, dirPath, fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
