/*
 * Caches the thumbnail, click area, favorite icon, title and download count views of a favorite
 * video row; FavoriteAdapter fills them and attaches click handlers to clickArea and favIcon.
 */
package app.videolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * Holder for the type 0 favorite video row. Its views are looked up once here so that binding does
 * not search the tree again.
 */
public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumb;
    /**
     * Receives FavoriteClickListener kind 0 from the adapter.
     */
    public final FrameLayout clickArea;
    public final ImageView favIcon;
    public final TextView title;
    /**
     * Shows the download count as formatted by FavoriteAdapter.formatCount.
     */
    public final TextView download;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.video_thumb);
        clickArea = itemView.findViewById(R.id.Video_Click);
        favIcon = itemView.findViewById(R.id.fvrt_icon);
        // This title id comes from the Unity Ads R class, not the app's own R.
        title = itemView.findViewById(R.id.title);
        download = itemView.findViewById(R.id.download);
    }
}
