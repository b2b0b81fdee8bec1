/*
 * Holds the title, description, install text, icon and click area of the in-house ad row.
 * FunnyAdapter fills them from its stored ad, or requests one when none is stored.
 */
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
    /**
     * A TextView, not a Button; it shows the ad's adstype text.
     */
    public final TextView installButton;
    public final ImageView icon;
    /**
     * FunnyAdapter attaches AdCloseListener kind 5 to it when an ad is bound.
     */
    public final RelativeLayout clickArea;

    public FunnyAdViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.adtitle);
        this.description = itemView.findViewById(R.id.addes);
        this.installButton = itemView.findViewById(R.id.btn_install);
        this.icon = itemView.findViewById(R.id.adicon);
        this.clickArea = itemView.findViewById(R.id.ads_Click);
    }
}
