/*
 * Caches the views of one ad row, so the adapter can fill them and attach click handling without
 * searching the layout again. The same ids are used by VideoAdViewHolder, but with a different
 * view class for the click area.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

/**
 * Holds the views of one ad row. All lookups run once per holder, so binding only sets content and
 * click handling.
 */
public final class PlayerAdViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;
    public final TextView installButton;
    public final LinearLayout clickArea;

    public PlayerAdViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.adtitle);
        this.descView = view.findViewById(R.id.addes);
        this.installButton = view.findViewById(R.id.btn_install);
        this.iconView = view.findViewById(R.id.adicon);
        // clickArea is typed LinearLayout, so the ads_Click view in this row layout must be a
        // LinearLayout, or the assignment throws ClassCastException when the holder is created.
        this.clickArea = view.findViewById(R.id.ads_Click);
    }
}
