/*
 * Click listener whose kind picks the action: kind 2 reports the clicked section to a
 * VideoListAdapter's listener, and any other kind sends the item's text to a share chooser using a
 * FunnyAdapter's context.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;

import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.SectionDataModel;

import app.videolist.SectionClickListener;
import app.videolist.SectionViewHolder;
import app.videolist.FunnyAdapter;
import app.videolist.VideoListAdapter;

/**
 * Row click handler with data. Kind 2 is a section's "More" button, which opens that section;
 * kind 3 is a text row's share button, which shares the text.
 */
public final class RowDataClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public RowDataClickListener(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            VideoListAdapter adapter = (VideoListAdapter) owner;
            // The position is read at click time, not bind time, so rows moved since binding still
            // map to the right entry in items.
            SectionViewHolder holder = (SectionViewHolder) data;
            ((SectionClickListener) adapter.listener).onSectionSelected((SectionDataModel) adapter.items.get(holder.getAdapterPosition()));
        } else {
            // Any kind other than 2 lands here, so owner must be a FunnyAdapter and data a
            // VideoItem.
            FunnyAdapter adapter = (FunnyAdapter) owner;
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, ((VideoItem) data).dataValue);
            // NEW_TASK lets the chooser start even when the adapter's context is not an Activity.
            adapter.context.startActivity(Intent.createChooser(send, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
