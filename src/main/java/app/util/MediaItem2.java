package app.util;

import java.io.File;

/**
 * A saved status file.
 */
public final class MediaItem2 {
    public final File file;
    public final String path;
    public final boolean isVideo;

    public MediaItem2(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
        this.isVideo = path.endsWith(".mp4");
    }
}
