package app.videolist;

/**
 * Callback for item start, selection and removal, each by list position.
 */
public interface ItemActionListener {
    void onStarted();

    void onItemSelected(int pos);

    void onItemRemoved(int pos);
}
