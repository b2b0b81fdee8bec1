/*
 * Passes a tap on a grid cell to the adapter's listener, which must implement StatusHolder, along
 * with the item's path, the adapter's full list and the cell's position.
 */
package handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;
import app.videolist.VideoListAdapter;
import player.StatusHolder;

/**
 * A tap on a status of a file-based grid (VideoListAdapter, kind 2): the grid's StatusHolder opens
 * it.
 */
public final class ClickAction implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final MediaItem item;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ClickAction(VideoListAdapter adapter, MediaItem item, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * The position is read when the tap happens, not when the cell was bound, so it follows later
     * inserts and moves. RecyclerView returns NO_POSITION (-1) while a holder is being removed.
     */
    @Override
    public final void onClick(View view) {
        ((StatusHolder) adapter.listener).handleItemClick(view, item.path, (java.util.ArrayList) adapter.items, holder.getAdapterPosition());
    }
}
