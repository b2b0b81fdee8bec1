/*
 * Media-scanner callback for a saved file; it receives the scanned path and its media-store URI
 * and ignores both.
 */
package saver;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * A saved status was scanned into the media store; nothing more to do.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
