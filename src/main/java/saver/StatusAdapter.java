/*
 * Binds a list of StatusItem entries to thumbnail cells inflated from wsp_item_status, each held
 * by a StatusItemViewHolder. Taps go to the StatusHolder given at construction, together with the
 * tapped path and the whole list.
 */
package saver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltenor.indonesia.R;

import java.util.ArrayList;

import player.StatusHolder;
import status.StatusItemViewHolder;
import storage.StatusItem;

/**
 * Grid of the statuses of a granted folder tree; a tap goes to the screen's StatusHolder.
 */
public final class StatusAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final StatusHolder listener;

    public StatusAdapter(ArrayList items, StatusHolder listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wsp_item_status, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusItemViewHolder holder = (StatusItemViewHolder) viewHolder;
        StatusItem item = (StatusItem) items.get(position);
        // A path ending in ".mp4" counts as video and gets the badge; the check is case-sensitive,
        // and the GONE branch clears a badge left on a recycled cell.
        holder.videoIcon.setVisibility(item.path.endsWith(".mp4") ? View.VISIBLE : View.GONE);
        Glide.with(holder.thumbnailView.getContext()).load(android.net.Uri.parse(item.path)).into(holder.thumbnailView);
        // The position is read when the tap happens, not at bind time, so the listener gets the
        // cell's current index.
        holder.actionView.setOnClickListener(v -> listener.handleItemClick(v, item.path, items, holder.getAdapterPosition()));
    }
}
