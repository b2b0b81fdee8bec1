package storage;

import android.os.Environment;

/**
 * Where statuses are stored and which document-tree URIs the user granted.
 */
public final class SavedTreeUriStore {
    /**
     * The external storage root, without a trailing slash.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
