/*
 * Scans directory on the calling thread, then posts the result to the fragment's handler, which
 * publishes it and refreshes the list there.
 */
package task;

import java.io.File;

import app.status.SavedListUpdater;
import app.status.SavedStatusFragment;
import app.util.SavedStatusFile;
import app.comparator.ImageFileComparator;

/**
 * Lists the saved statuses, newest first, off the main thread, then shows them on it.
 */
public final class FileScanTask implements Runnable {
    public final SavedStatusFragment fragment;
    public final File directory;

    public FileScanTask(SavedStatusFragment fragment, File directory) {
        this.fragment = fragment;
        this.directory = directory;
    }

    @Override
    public final void run() {
        File[] files = directory.listFiles();
        java.util.ArrayList<SavedStatusFile> found = new java.util.ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable; the result is then
        // an empty list.
        if (files != null) {
            java.util.Arrays.sort(files, ImageFileComparator.INSTANCE);
            for (File file : files) {
                // Subfolders and names starting with a dot are skipped; kept files stay in
                // comparator order.
                if (file.isFile() && !file.getName().startsWith(".")) found.add(new SavedStatusFile(file));
            }
        }
        fragment.handler.post(() -> {
            // The static list is set on the handler's thread before SavedListUpdater runs with
            // kind 0 when nothing was found and 1 otherwise.
            SavedStatusFragment.savedFiles = found;
            new SavedListUpdater(fragment, found.isEmpty() ? 0 : 1).run();
        });
    }
}
