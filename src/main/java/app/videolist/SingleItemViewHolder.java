/*
 * Holds the image and click area of one thumbnail cell. The item view itself gets a do-nothing
 * listener, so taps outside viewClick are used up with no action.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.R;

public final class SingleItemViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final ImageView itemImage;
    public final LinearLayout viewClick;

    public SingleItemViewHolder(View view) {
        super(view);
        itemImage = view.findViewById(R.id.itemImage);
        viewClick = view.findViewById(R.id.view_click);
        view.setOnClickListener(new NoOpClickListener());
    }
}
