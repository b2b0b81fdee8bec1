/*
 * Looks up the views of a quote row once: the quote text, the animated click area, the like, copy
 * and report layouts, and the like icon. FunnyAdapter fills and wires them on each bind.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * Holder for a video quote row, view type 0. click1 likes, click2 copies and click3 reports, as
 * FunnyAdapter wires them.
 */
public final class FunnyViewHolder extends RecyclerView.ViewHolder {
    public final TextView quote;
    /**
     * Target of the 4000 ms translate animation that FunnyAdapter starts on each bind.
     */
    public final RelativeLayout videoClick;
    public final LinearLayout likeLayout;
    public final LinearLayout copyLayout;
    public final LinearLayout reportLayout;
    /**
     * Shows ic_favorite_click when the item's bookmark is 1, otherwise ic_favorite_white.
     */
    public final ImageView likeIcon;

    public FunnyViewHolder(View itemView) {
        super(itemView);
        this.quote = itemView.findViewById(R.id.quotes);
        this.videoClick = itemView.findViewById(R.id.Video_Click);
        this.likeLayout = itemView.findViewById(R.id.click1);
        this.copyLayout = itemView.findViewById(R.id.click2);
        this.reportLayout = itemView.findViewById(R.id.click3);
        ImageView lik = itemView.findViewById(R.id.img_like);
        this.likeIcon = lik;
    }
}
