/*
 * Relays RecyclerView child attach and detach events, and the kind given at construction decides
 * what they do. For kind 0 the owner must be a ViewPagerLayoutManager, and events go to its
 * pageChangeListener with positions read from the manager. For every other kind the owner is never
 * read, attach events are ignored, and only a detached page holding the active Jzvd player has an
 * effect.
 */
package app.videolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.adapter_class.ViewPagerLayoutManager;

import cn.jzvd.Jzvd;

/**
 * Watches the pages of a video pager as they are attached and detached. Kind 0 tells the pager's
 * page listener that the first page is laid out and that a page left; kind 1 (PlayerActivity)
 * stops the video of a page that leaves while it plays.
 */
public final class PageAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final int kind;
    /**
     * Cast to ViewPagerLayoutManager only when kind is 0, so for other kinds any object, including
     * null, is accepted.
     */
    public final Object owner;

    public PageAttachListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        if (kind == 0) {
            ViewPagerLayoutManager manager = (ViewPagerLayoutManager) owner;
            // A child count of exactly one means the newly attached view is the only child. The
            // first page therefore fires this, and it fires again whenever the manager drops back
            // to a single child before another attaches.
            if (manager.pageChangeListener != null && manager.getChildCount() == 1) {
                manager.pageChangeListener.onFirstPageAttached();
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        if (kind == 0) {
            ViewPagerLayoutManager manager = (ViewPagerLayoutManager) owner;
            if (manager.pageChangeListener != null) {
                // Passes the adapter position of the leaving page, so the listener can act on that
                // page's item.
                manager.pageChangeListener.onPageDetached(manager.getPosition(view));
            }
        } else {
            // findViewById returns null for a page layout without the videoplayer id, and the null
            // check below skips such pages.
            Jzvd player = view.findViewById(R.id.videoplayer);
            // The identity check against Jzvd.CURRENT_JZVD releases players only when the leaving
            // page owns the active one, so detaching an idle page never stops a video playing on
            // another page.
            if (player != null && player == Jzvd.CURRENT_JZVD) {
                Jzvd.releaseAllVideos();
            }
        }
    }
}
