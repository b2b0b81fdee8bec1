/* Stand-in for the PRDownloader download engine that the app inlined (not served here): a small
 * working replacement that downloads over HTTP with progress, pause, cancel, completion and error
 * callbacks, with the names the app calls. */
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * One download: start() fetches the request's URL into dirPath/fileName on a background thread and
 * reports to the listeners on the main thread. pause() stops it keeping what was written, resume()
 * goes on from there, cancel() stops it and deletes the file.
 */
public final class DownloadTask {
    public final DownloadRequest request;
    public StartListener startListener;
    public ProgressListener progressListener;
    public CancelListener cancelListener;
    public PauseListener pauseListener;
    private DownloadListener listener;
    private volatile boolean paused, cancelled;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public void start(DownloadListener listener) {
        this.listener = listener;
        paused = false;
        cancelled = false;
        DownloadQueue.running.add(this);
        if (startListener != null) main.post(startListener::onStarted);
        DownloadCore.getInstance().executors.backgroundExecutor.execute(this::run);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        start(listener);
    }

    public void cancel() {
        cancelled = true;
    }

    public File file() {
        return new File(request.dirPath, request.fileName);
    }

    /**
     * Writes straight into dirPath/fileName and resumes from that file's length alone, while
     * PRDownloader writes to a temporary file that it renames on completion and keeps resume state
     * in its database.
     */
    private void run() {
        File file = file();
        try {
            file.getParentFile().mkdirs();
            long from = file.exists() ? file.length() : 0;
            HttpURLConnection connection = DownloaderSettings.instance.httpClient.open(request.url, from);
            int code = connection.getResponseCode();
            if (code >= 400) throw new java.io.IOException("HTTP " + code);
            boolean append = from > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? from : 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled || paused) break;
                    out.write(buffer, 0, n);
                    done += n;
                    DownloadProgress progress = new DownloadProgress(done, total);
                    if (progressListener != null) main.post(() -> progressListener.updateProgress(progress));
                }
            }
            DownloadQueue.running.remove(this);
            if (cancelled) {
                file.delete();
                if (cancelListener != null) main.post(cancelListener::onCancel);
            } else if (paused) {
                if (pauseListener != null) main.post(pauseListener::onPause);
            } else {
                main.post(listener::onCompleted);
            }
        } catch (Exception e) {
            DownloadQueue.running.remove(this);
            main.post(listener::onFailed);
        }
    }
}
