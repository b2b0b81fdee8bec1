/*
 * Finishes a scan of saved files by updating the fragment's views. Kind 0 means there is nothing
 * to show, so it only reveals the empty view and stops the refresh spinner. Any other kind removes
 * repeated paths from the shared SavedStatusFragment.savedFiles, shows or hides the empty view and
 * puts a fresh SavedAdapter on the fragment's grid. It touches views, so it must run on the main
 * thread.
 */
package app.status;

import android.view.View;

import com.google.android.gms.internal.measurement.StatusTapHandler;

import java.util.ArrayList;

import saver.SavedAdapter;
import app.util.SavedStatusFile;

public final class SavedListUpdater implements Runnable {
    public final SavedStatusFragment fragment;
    public final int kind;

    public SavedListUpdater(SavedStatusFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setRefreshing(false);
                break;
            default:

                ArrayList<SavedStatusFile> modelSaveStatuses1 = SavedStatusFragment.savedFiles;
                try {
                    int size = modelSaveStatuses1.size();
                    SavedStatusFragment.savedFiles = modelSaveStatuses1;
                    // Drop every later entry whose path repeats an earlier one
                    int next;
                    // Example: paths [a, b, a, a] become [a, b]. After each removal j steps back
                    // and size shrinks, so the element that shifts into slot j is still checked.
                    // The first copy of each path keeps its place.
                    for (int i = 0; i < size; i = next) {
                        int j;
                        next = j = i + 1;
                        for (; j < size; j++) {
                            // An entry with a null path removes nothing, and a later null path
                            // never equals a non-null one, so every null entry stays.
                            if (SavedStatusFragment.savedFiles.get(i).path != null
                                    && SavedStatusFragment.savedFiles.get(i).path.equals(SavedStatusFragment.savedFiles.get(j).path)) {
                                SavedStatusFragment.savedFiles.remove(j);
                                size--;
                                j--;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Checked after removing repeats, so a list that held only repeats still shows its
                // one remaining item.
                if (SavedStatusFragment.savedFiles.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
                SavedAdapter alBumAdapter = new SavedAdapter(SavedStatusFragment.savedFiles, new StatusTapHandler(this, 20), 0);

                fragment.recyclerView.setAdapter(alBumAdapter);
                fragment.refreshLayout.setRefreshing(false);
        }
    }
}
