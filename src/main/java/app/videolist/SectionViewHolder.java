/*
 * Holds one section row's title text, nested video list and more button, each found by id once
 * when the holder is created so binding can reuse them.
 */
package app.videolist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final Button moreButton;

    /**
     * Each lookup yields null if the inflated layout has no view with that id.
     */
    public SectionViewHolder(View sectionView) {
        super(sectionView);
        this.titleView = sectionView.findViewById(R.id.itemTitle);
        this.recyclerView = sectionView.findViewById(R.id.recycler_view_list);
        this.moreButton = sectionView.findViewById(R.id.btnMore);
    }
}
