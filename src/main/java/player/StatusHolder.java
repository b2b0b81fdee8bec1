/*
 * ClickAction calls this with the tapped path, the adapter's whole list and the adapter position.
 */
package player;

import android.view.View;

import java.util.ArrayList;

/**
 * Told when a status of a list is tapped.
 */
public interface StatusHolder {
    void handleItemClick(View view, String path, ArrayList items, int position);
}
