/*
 * Wraps a file with its absolute path and a video flag that is true only when the path ends in
 * lowercase ".mp4".
 */
package app.util;

import java.io.File;

/**
 * A saved status file.
 */
public final class SavedStatusFile {
    public final File file;
    public final String path;
    public final boolean isVideo;

    public SavedStatusFile(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
        this.isVideo = path.endsWith(".mp4");
    }
}
