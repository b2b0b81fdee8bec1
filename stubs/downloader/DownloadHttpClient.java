/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the connection of a download, from the given byte on. */
public class DownloadHttpClient {
    public HttpURLConnection open(String url, long from) throws IOException {
        DownloaderSettings settings = DownloaderSettings.instance;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(settings.readTimeout);
        connection.setConnectTimeout(settings.connectTimeout);
        connection.setRequestProperty("User-Agent", settings.userAgent);
        if (from > 0) connection.setRequestProperty("Range", "bytes=" + from + "-");
        return connection;
    }
}
