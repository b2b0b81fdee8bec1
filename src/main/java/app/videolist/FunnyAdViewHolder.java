package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * Holder for the own-ad row, view type 2 in FunnyAdapter. clickArea wraps the whole ad and stays
 * hidden until an ad is bound.
 */
public final class FunnyAdViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;
    public final TextView installButton;
    public final ImageView icon;
    public final RelativeLayout clickArea;

    public FunnyAdViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.adtitle);
        this.description = (TextView) itemView.findViewById(R.id.addes);
        this.installButton = (TextView) itemView.findViewById(R.id.btn_install);
        RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.btnbg);
        ImageView icon = (ImageView) itemView.findViewById(R.id.adicon);
        this.icon = icon;
        RelativeLayout adsH = (RelativeLayout) itemView.findViewById(R.id.ads_Click);
        this.clickArea = adsH;
    }
}
