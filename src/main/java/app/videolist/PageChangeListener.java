/*
 * Page events of a video pager. PageAttachListener calls the first two with positions taken from
 * the layout manager, and onPageSelected is left to the manager itself.
 */
package app.videolist;

/**
 * Callback of a video pager: its first page is laid out, a page at a position leaves the screen, a
 * page at a position is selected.
 */
public interface PageChangeListener {
    void onFirstPageAttached();

    void onPageDetached(int pos);

    void onPageSelected(int pos);
}
