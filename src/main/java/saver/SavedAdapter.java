/*
 * Binds the saved status files to one of two layouts, chosen by mode. In mode 0 each cell shows a
 * thumbnail loaded with Glide, marks videos with an icon and hands taps to a RowActionListener.
 * Any other mode builds full player pages, with share through FileProvider and delete through a
 * RowActionListener; the download button is hidden because the file is already saved. Every
 * element of files must be a SavedStatusFile.
 */
package saver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;

import app.util.SavedStatusFile;
import app.videolist.RowActionListener;

/**
 * The saved statuses: mode 0 is their grid, whose taps go to itemListener; mode 1 the pager of
 * Play_Activity_Save, with share and delete on each page.
 */
public final class SavedAdapter extends RecyclerView.Adapter {
    public final ArrayList files;
    public final SavedItemListener itemListener;
    public final int mode;
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before binding a holder it
     * created, then used by onBindViewHolder for Glide and for sharing.
     */
    public Context context;

    public SavedAdapter(ArrayList files, SavedItemListener itemListener, int mode) {
        this.files = files;
        this.itemListener = itemListener;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Mode 0 inflates the grid cell; every other mode inflates a player page.
        if (mode == 0) return new SavedItemViewHolder(inflater.inflate(R.layout.wsp_item_status, parent, false));
        return new SavedFileViewHolder(inflater.inflate(R.layout.wsp_item_play, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SavedStatusFile item = (SavedStatusFile) files.get(position);
        if (mode == 0) {
            SavedItemViewHolder holder = (SavedItemViewHolder) viewHolder;
            // The video icon appears only over video files.
            holder.videoIcon.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
            Glide.with(context).load(item.file).into(holder.thumbnailView);
            // Row action kind 5 receives this adapter, the item and the holder.
            holder.actionView.setOnClickListener(new RowActionListener(this, item, holder, 5));
        } else {
            SavedFileViewHolder holder = (SavedFileViewHolder) viewHolder;
            holder.show(android.net.Uri.fromFile(item.file).toString());
            holder.downloadButton.setVisibility(View.GONE);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest; getUriForFile throws IllegalArgumentException for a file
            // outside its configured paths.
            holder.shareButton.setOnClickListener(v -> StatusViewHolder.share(context,
                    FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(item.path))));
            // Delete goes through row action kind 6.
            holder.deleteButton.setOnClickListener(new RowActionListener(this, item, holder, 6));
        }
    }
}
