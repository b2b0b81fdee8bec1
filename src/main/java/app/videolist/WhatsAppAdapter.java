/*
 * Shows video thumbnails in cells of SingleItemViewHolder. Each cell's click area gets a kind-0
 * ActionClickListener with this adapter and the cell's position, which opens the player with this
 * adapter's items. A null list counts as empty.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;

public final class WhatsAppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public WhatsAppAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
        VideoColumname videoColumname = (VideoColumname) this.items.get(i);
        // Position i is fixed when bound; if the items change without a rebind, the listener opens
        // the old index.
        viewHolder.viewClick.setOnClickListener(new ActionClickListener(this, i, 0));
        // A failed thumbnail load is caught, and the cell keeps its previous image.
        try {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(videoColumname.getVid_thumb()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder.itemImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // With a null parent, the root's layout_width and layout_height are not turned into
        // RecyclerView LayoutParams.
        return new SingleItemViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.single_wsp_p, null));
    }
}
