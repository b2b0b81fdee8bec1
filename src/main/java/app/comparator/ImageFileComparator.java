/*
 * Stateless, so the single shared INSTANCE can be reused for every sort.
 */
package app.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * Orders status files newest first.
 */
public final class ImageFileComparator implements Comparator<File> {
    public static final ImageFileComparator INSTANCE = new ImageFileComparator();

    @Override
    public final int compare(File a, File b) {
        // Putting b before a reverses the order; missing files read as 0 and sort last.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
