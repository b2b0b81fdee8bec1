/*
 * Immutable pair of a video status file's file URI and absolute path, built in
 * ImageStatusFragment.loadFiles.
 */
package app.model;

import android.net.Uri;

/**
 * A status file read from a WhatsApp folder.
 */
public final class MediaItem {
    public final Uri uri;
    public final String path;

    public MediaItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
