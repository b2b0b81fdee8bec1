/*
 * Binds each page of a status pager whose list holds a different element type depending on mode,
 * and wires that page's tap, save and share buttons. onBindViewHolder puts every recycled holder
 * back into the not-saved state and reports a page tap to the AdPlayListener as the current index.
 * In mode 0, save and share act on the content URI of the item, and the private save method copies
 * it through the ContentResolver into StatusFileLocator.saveDir. It then asks the media scanner to
 * index the copy and switches the holder to its saved state. Any other mode hands the download
 * click to a RowActionListener and shares a FileProvider URI of the item's file.
 */
package adapters;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.model.MediaItem;
import app.util.StatusFileLocator;
import app.videolist.RowActionListener;
import player.AdPlayListener;
import saver.ScanCompletedListener;
import saver.StatusViewHolder;
import storage.StatusItem;

/**
 * Pager of a status player: mode 0 over the documents of a granted folder tree (StatusItem, in
 * Play_Activity_Above), mode 1 over status files (MediaItem, in Play_Activity_Below). Each page
 * plays or shows its status, saves it into the saved folder and shares it.
 */
public final class StatusPlayerAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * This is a raw list, so every element must be a StatusItem when mode is 0 and a MediaItem
     * otherwise, or the casts in onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;
    public final AdPlayListener listener;
    /**
     * Only 0 is tested, so every other value, not just 1, takes the MediaItem branch.
     */
    public final int mode;

    public StatusPlayerAdapter(Activity activity, ArrayList items, AdPlayListener listener, int mode) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wsp_item_play, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        // The lambdas below capture this uri, so each listener acts on the item bound now rather
        // than on whatever the holder shows later.
        Uri uri = mode == 0 ? Uri.parse(((StatusItem) items.get(position)).path) : ((MediaItem) items.get(position)).uri;
        holder.show(uri.toString());
        // Holders are recycled, so visibility is reset on every bind; without this, a page saved
        // earlier would carry its downloaded icon over to a new item.
        holder.deleteButton.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        holder.downloadedIcon.setVisibility(View.GONE);
        // The position is read when the click happens rather than taken from the bind argument, so
        // the index stays right after items move; it is -1 once the holder is detached.
        holder.itemView.setOnClickListener(v -> listener.setCurrentIndex(holder.getAdapterPosition()));
        if (mode == 0) {
            holder.downloadButton.setOnClickListener(v -> save(holder, uri));
            holder.shareButton.setOnClickListener(v -> StatusViewHolder.share(activity, uri));
        } else {
            holder.downloadButton.setOnClickListener(new RowActionListener(this, holder, holder, 4));
            File file = new File(((MediaItem) items.get(position)).path);
            // The file is shared as a content URI from the FileProvider registered under the
            // package name plus .provider, not as a raw file path.
            holder.shareButton.setOnClickListener(v -> StatusViewHolder.share(activity,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file)));
        }
    }

    /**
     * Copies a document of the granted tree into the saved folder and scans it.
     */
    private void save(StatusViewHolder holder, Uri uri) {
        // The URI is decoded before the last slash is searched for, so an encoded separator
        // counts; for example .../x%2Fa.jpg decodes to .../x/a.jpg and gives the name a.jpg.
        String decoded = Uri.decode(uri.toString());
        String name = decoded.substring(decoded.lastIndexOf('/') + 1);
        File target = new File(StatusFileLocator.saveDir, name);
        // The result of mkdirs is not checked; if the folder is missing, FileOutputStream throws
        // below and the catch reports the failure.
        target.getParentFile().mkdirs();
        // Try-with-resources closes both streams on every path, and any exception shows the
        // failure toast and returns before the buttons change.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to save", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()},
                new String[]{name.endsWith(".mp4") ? "video/*" : "image/*"}, new ScanCompletedListener());
        // The holder switches to the saved state only after the copy has finished without an
        // exception.
        holder.downloadButton.setVisibility(View.GONE);
        holder.downloadedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Successfully Downloaded", Toast.LENGTH_SHORT).show();
    }
}
