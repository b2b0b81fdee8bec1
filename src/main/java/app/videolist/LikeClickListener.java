/*
 * Toggles the like state of one video in a list row. A click flips the item's bookmark flag
 * between 1 and 0, both through the adapter's database helper and in the adapter's video list. It
 * then shows a short toast, swaps the heart icon, and reports the row's current adapter position
 * to the adapter's item listener. All state it changes lives on the FunnyAdapter; the listener
 * holds only values captured when the row was bound.
 */
package app.videolist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;

import java.util.List;

public final class LikeClickListener implements View.OnClickListener {
    public final FunnyAdapter adapter;
    public final VideoItem item;
    /**
     * Bind-time position used to index adapter.videos; if the list shifts without a rebind, it can
     * address a different entry than item.
     */
    public final int position;
    public final FunnyViewHolder videoHolder;
    /**
     * Same row as videoHolder, typed as the base class and kept to read the live adapter position
     * at click time.
     */
    public final RecyclerView.ViewHolder holder;

    public LikeClickListener(FunnyAdapter adapter, VideoItem item, int pos, FunnyViewHolder videoHolder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = pos;
        this.videoHolder = videoHolder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FunnyAdapter adapter = this.adapter;

        VideoItem data = this.item;
        // Only 1 counts as liked; any other value, 0 included, takes the like branch below.
        int bookmarkVal = data.bookmark;

        int position = this.position;
        FunnyViewHolder holder = this.videoHolder;

        List videos = adapter.videos;
        BasicDatabaseHelper db = adapter.likeStore;
        Context context = adapter.context;

        // The database is written first, then the in-memory list entry at position, so a later
        // rebind of this row reads the new value.
        if (bookmarkVal == 1) {
            db.updateBookmark(data.dataId, 0);
            VideoItem item = (VideoItem) videos.get(position);
            item.bookmark = 0;
            Toast.makeText(context, "Dislike",Toast.LENGTH_SHORT).show();
            // The icon follows data.bookmark as read after the list write, so it shows the new
            // state when the list entry at position is the same object as data.
            if (data.bookmark == 1) {
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_click));
            } else {
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_white));
            }
        } else {
            db.updateBookmark(data.dataId, 1);
            VideoItem item = (VideoItem) videos.get(position);
            item.bookmark = 1;
            Toast.makeText(context, "Like",Toast.LENGTH_SHORT).show();
            if (data.bookmark == 1) {
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_click));
            } else {
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_white));
            }
        }

        // getAdapterPosition gives the row's position at click time, which can differ from the
        // bound position, and returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // position.
        int c1 = this.holder.getAdapterPosition();
        adapter.listener.onItemClick(c1);
    }
}
