/*
 * Holds the title text and the clickable layout of one category row, found by id once when the
 * holder is created, so that binding does not search the view tree again.
 */
package app.videolist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView itemTitleView;
    public final LinearLayout categoryLayout;
    public CategoryViewHolder(View itemView) {
        super(itemView);

        itemTitleView = itemView.findViewById(R.id.itemTitle);
        categoryLayout = itemView.findViewById(R.id.click_category);
    }
}
