/*
 * Looks up the thumbnail, video badge and tap target once per inflated cell; StatusAdapter fills
 * the first two and attaches its click listener to actionView.
 */
package status;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * A status thumbnail of a grid (layout wsp_item_status).
 */
public class StatusItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnailView, videoIcon;
    public final View actionView;

    public StatusItemViewHolder(View view) {
        super(view);
        thumbnailView = view.findViewById(R.id.thumbnailView);
        videoIcon = view.findViewById(R.id.videoIcon);
        actionView = view.findViewById(R.id.actionView);
    }
}
