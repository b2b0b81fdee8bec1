/*
 * Adapter for a list of downloaded videos. getItemViewType sends each VideoColumname row to a
 * video row (type 0) or to a native ad slot (any other type), and only video rows are bound here.
 * Binding fills a Glide thumbnail, the title and a compact download count. It also attaches two
 * DownloadRowListener instances: kind 0 on the row and kind 1 on the delete icon, each given this
 * adapter, the item and the holder.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import refresh.RefreshListener;
import util.RandomUtil;

import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    public final RefreshListener host;

    public DownloadAdapter(Context context, ArrayList arrayList, RefreshListener refreshListener) {
        this.context = context;
        this.items = arrayList;
        this.host = refreshListener;
    }

    /**
     * Counts below 1000 come back as plain digits. Larger counts are divided by the largest power
     * of 1000 not above them and printed with one decimal and a suffix letter, e.g. 1500 gives
     * "1.5 k". String.format uses the default locale, so the decimal mark can be a comma.
     */
    public static String formatCount(int i) {
        if (i < 1000) {
            return RandomUtil.concat("", i);
        }
        double d = (double) i;
        // Integer part of log base 1000. For 2500000 it is 2, so the value becomes 2.5 and the
        // suffix is charAt(1), "M". An int never goes past 'G'.
        int log = (int) (Math.log(d) / Math.log(1000.0d));
        return String.format("%.1f %c", Double.valueOf(d / Math.pow(1000.0d, (double) log)), Character.valueOf("kMGTPE".charAt(log - 1)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        VideoColumname videoColumname;
        try {
            // An out-of-range index or an item that is not a VideoColumname is caught here, giving
            // null and so type 3.
            videoColumname = (VideoColumname) this.items.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            videoColumname = null;
        }
        // Only viewtype 1 maps to 1 and everything else maps to 0. Types 1 and 3 both get the ad
        // holder, because onCreateViewHolder checks only for 0.
        return videoColumname == null ? 3 : videoColumname.getViewtype() == 1 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Ad rows are not bound: NativeAdViewHolder starts their load when it is created.
        if (getItemViewType(i) == 0) {
            try {
                DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
                // The item is read by getAdapterPosition, not by i. A NO_POSITION of -1 makes get
                // throw, which the catch below swallows.
                VideoColumname videoColumname = (VideoColumname) this.items.get(holder.getAdapterPosition());
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(videoColumname.getVid_thumb()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder.thumbImage);
                viewHolder.titleText.setText(videoColumname.getTitle());
                viewHolder.downloadText.setText(formatCount(videoColumname.getDownload()));
                // Both listeners get the same item and holder; the final argument (0 for the row,
                // 1 for delete) tells them apart.
                viewHolder.clickLayer.setOnClickListener(new DownloadRowListener(this, videoColumname, holder, 0));
                viewHolder.deleteIcon.setOnClickListener(new DownloadRowListener(this, videoColumname, holder, 1));
            } catch (Exception e) {
                // Any failure leaves the recycled holder partly showing what it held before.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        if (i == 0) {
            return new DownloadViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.videoadapter_download_p, recyclerView, false));
        }
        return new NativeAdViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.native_layer, recyclerView, false));
    }
}
