/*
 * Caches the views of a custom ad row so an adapter can fill them. It uses the same view ids as
 * PlayerAdViewHolder, but its ads_Click view must be a RelativeLayout, so each holder type needs a
 * layout whose click area has the matching view class.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * Holder for a custom ad row. Its views are found once, when the holder is created.
 */
public final class VideoAdViewHolder extends RecyclerView.ViewHolder {
    public final TextView adTitle;
    public final TextView adDescription;
    public final TextView installButton;
    public final ImageView adIcon;
    /**
     * Typed RelativeLayout, so a layout whose ads_Click is another view class makes this
     * constructor throw ClassCastException.
     */
    public final RelativeLayout adClickArea;

    public VideoAdViewHolder(View itemView) {
        super(itemView);
        adTitle = itemView.findViewById(R.id.adtitle);
        adDescription = itemView.findViewById(R.id.addes);
        installButton = itemView.findViewById(R.id.btn_install);
        adIcon = itemView.findViewById(R.id.adicon);
        adClickArea = itemView.findViewById(R.id.ads_Click);
    }
}
