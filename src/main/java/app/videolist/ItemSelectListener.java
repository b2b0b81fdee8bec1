/*
 * Callback reporting a selected item by its integer position.
 */
package app.videolist;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
