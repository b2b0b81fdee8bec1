/*
 * Caches the thumbnail, title, download count and click layer of one video row, found by id once
 * per holder, so that VideoAdapter can bind type-0 rows without repeated view lookups; any lookup
 * failure surfaces during binding, where VideoAdapter catches it.
 */
package app.videolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleView, downloadView;
    public final FrameLayout clickLayer;
    public VideoViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.video_thumb);
        titleView = view.findViewById(R.id.title);
        downloadView = view.findViewById(R.id.download);
        clickLayer = view.findViewById(R.id.Video_Click);
    }
}
