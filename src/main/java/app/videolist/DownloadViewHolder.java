/*
 * Caches the views of one downloaded-video row, found once by id when the holder is created.
 * DownloadAdapter's bind then fills the thumbnail, title and count, and attaches listeners to the
 * click layer and delete icon, without calling findViewById again.
 */
package app.videolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout clickLayer;
    public final ImageView deleteIcon;
    public final TextView downloadText;
    public final TextView titleText;
    public final ImageView thumbImage;

    public DownloadViewHolder(View v) {
        super(v);
        thumbImage = v.findViewById(R.id.video_thumb);
        clickLayer = v.findViewById(R.id.Video_Click);
        deleteIcon = v.findViewById(R.id.delete_icon);
        titleText = v.findViewById(R.id.title);
        downloadText = v.findViewById(R.id.download);
    }
}
