/*
 * Single-method interface; SavedAdapter keeps one as itemListener for its grid.
 */
package saver;

import android.view.View;

import java.util.List;

/**
 * Told when a saved status is tapped.
 */
public interface SavedItemListener {
    void openItem(View view, String path, List files, int position);
}
