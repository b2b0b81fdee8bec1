package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import cache.CacheStrategy;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;

/**
 * Grid of thumbnails; tapping one opens the player over this whole list.
 */
public final class WhatsAppAdapter extends j0_2 {
    public final Context context;
    public final ArrayList items;

    public WhatsAppAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        // A null list counts as empty instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void e(l1_2 holder, int i) {
        SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
        VideoColumname videoColumname = (VideoColumname) this.items.get(i);
        // The listener captures the index at bind time, so it must be rebound whenever positions
        // change.
        viewHolder.viewClick.setOnClickListener(new ActionClickListener(this, i, 0));
        // A failed thumbnail load is only logged; the row stays bound without an image.
        try {
            ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.e(this.context).m(videoColumname.getVid_thumb())
                    .d(CacheStrategy.ALL)).z(viewHolder.itemImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final l1_2 f(RecyclerView recyclerView, int i) {
        return new SingleItemViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.single_wsp_p, null));
    }
}
