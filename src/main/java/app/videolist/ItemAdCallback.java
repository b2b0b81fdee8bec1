/*
 * Callback through which a list adapter reports a tapped row by its adapter position.
 */
package app.videolist;

/**
 * A tap on a text row: the screen counts it towards its interstitial.
 */
public interface ItemAdCallback {
    void onItemClick(int position);
}
