/*
 * Lists favorite videos in a RecyclerView. getItemViewType reads each entry as a VideoColumname,
 * and onCreateViewHolder inflates a video row or a native ad row from that type. onBindViewHolder
 * fills only video rows, with thumbnail, title and a formatted download count, and wires
 * FavoriteClickListener kinds 0 and 1 to the row and its favorite icon. The list is held by
 * reference, so changes made elsewhere appear once the adapter is notified.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import util.RandomUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.internal.measurement.StatusTapHandler;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the favorite items. Type 0 rows use the video layout, and every other type uses the
 * native ad layout.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The same list object that was passed in; size and positions come straight from it.
     */
    public final List items;
    public final StatusTapHandler host;

    public FavoriteAdapter(Context context, ArrayList items, StatusTapHandler host) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    /**
     * Counts below 1000 are printed unchanged. Larger counts are scaled by powers of 1000 to one
     * decimal with a suffix: 1500 gives exponent 1 and "1.5 k", and 2,500,000 gives "2.5 M". The
     * default locale sets the decimal mark.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            // Negative counts also take this branch and print unchanged.
            return RandomUtil.concat("", count);
        }
        double value = count;
        // An int never exceeds about 2.1e9, so the exponent is at most 3 and the suffix index
        // stays in range.
        int exponent = (int) (Math.log(value) / Math.log(1000.0));
        // For 2,100,000,000: the log ratio is about 3.11, so exponent 3, value 2.1 and suffix
        // charAt(2), 'G', giving "2.1 G".
        return String.format("%.1f %c", Double.valueOf(value / Math.pow(1000.0, exponent)), Character.valueOf("kMGTPE".charAt(exponent - 1)));
    }

    @Override
    public final int getItemCount() {
        // Counts every entry, including ad rows and unreadable ones.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 3 when the item cannot be read or is null, 1 for view type 1, and 0 otherwise.
        VideoColumname video;
        try {
            video = (VideoColumname) items.get(position);
        } catch (Exception ex) {
            ex.printStackTrace();
            video = null;
        }
        if (video == null) {
            return 3;
        } else {
            if (video.getViewtype() == 1) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are bound. The position comes from the holder, not from the argument.
        if (getItemViewType(holder.getAdapterPosition()) == 0) {
            try {
                FavoriteViewHolder videoHolder = (FavoriteViewHolder) holder;
                // Fetched again by the holder's position, so the bound data matches the row type
                // checked above.
                VideoColumname video = (VideoColumname) items.get(holder.getAdapterPosition());

                try {
                    // Glide failures are caught on their own, so a bad thumbnail still lets the
                    // title, count and listeners be set.
                    com.bumptech.glide.Glide.with(context).load(video.getVid_thumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoHolder.thumb);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                videoHolder.title.setText(video.getTitle());
                // The download count goes through formatCount; for example, 2500 shows as "2.5 k".
                videoHolder.download.setText(formatCount(video.getDownload()));
                // Both listeners keep the holder, so they read the position at click time.
                videoHolder.clickArea.setOnClickListener(new FavoriteClickListener(this, video, holder, 0));
                videoHolder.favIcon.setOnClickListener(new FavoriteClickListener(this, video, holder, 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        // Every type other than 0, including 3, is inflated as a native ad row.
        if (type == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoadapter_fvrt_p, parent, false);
            return new FavoriteViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_layer, parent, false);
            return new NativeAdViewHolder(this, itemView);
        }
    }
}
