/*
 * Sorts files by last-modified time, newest first, by passing b before a to Long.compare; one
 * shared stateless instance serves all callers.
 */
package app.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * Orders status files newest first.
 */
public final class VideoFileComparator implements Comparator<File> {
    public static final VideoFileComparator INSTANCE = new VideoFileComparator();

    @Override
    public final int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
