/*
 * Drives a RecyclerView of VideoItem quotes mixed with ad rows. getItemViewType maps each entry's
 * categoryId to a row type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills quote rows with text, an animation and like, copy and report handlers, or fills an
 * in-house ad row. When nativeAd is null, an ad row triggers a network request whose reply goes to
 * AdCallback. Once nativeAd is set, later binds reuse it without a request.
 */
package app.videolist;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import anim.ViewAnimator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.library.BasicDatabaseHelper;
import com.jaltenor.indonesia.library.VideoItem;
import com.jaltenor.indonesia.model.myadsmodel;
import com.jaltenor.indonesia.retrofit.ApiInterface;


import java.util.ArrayList;
import java.util.List;

import listeners.AdCloseListener;

import network.ApiClient;

/**
 * Adapter over VideoItem entries. categoryId chooses between video rows and ad rows. nativeAd
 * holds the last fetched ad across binds.
 */
public final class FunnyAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List videos;
    public final ItemAdCallback listener;
    public final BasicDatabaseHelper likeStore;
    /**
     * Shared by every in-house ad row, so they all show the same ad.
     */
    public myadsmodel nativeAd;

    public FunnyAdapter(Context context, ArrayList movieList, ItemAdCallback callback) {
        this.context = context;
        this.videos = movieList;
        this.listener = callback;
        // Like state is persisted through this helper, and LikeClickListener writes to it.
        this.likeStore = new BasicDatabaseHelper(context);
    }

    // Number of items.
    @Override
    public final int getItemCount() {
        // Counts every entry, ad rows included, so positions line up with list indices.
        return this.videos.size();
    }

    // View type: 0 video, 1 native ad, 2 own ad, 3 missing item.
    @Override
    public final int getItemViewType(int i) {
        int type;
        VideoItem item = null;

        // An out-of-range index or a non-VideoItem entry is caught. item stays null and type 3 is
        // returned.
        try {
            item = (VideoItem) this.videos.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null) {
            type = 3;
        } else if (item.categoryId == 1) {
            type = 1;
        } else if (item.categoryId == 2) {
            type = 2;
        } else {
            type = 0;
        }

        return type;
    }

    // Binds the item at the given position to the holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type comes from the holder's current position, not from the i argument.
        int itemViewType = getItemViewType(viewHolder.getAdapterPosition());
        Context context = this.context;
        // Types 1 and 3 fall through both checks and are left as inflated.
        if (itemViewType == 0) {
            try {
                FunnyViewHolder videoHolder = (FunnyViewHolder) viewHolder;
                // Read by the holder's position to match the type check, while LikeClickListener
                // below is still given the i argument.
                VideoItem item = (VideoItem) this.videos.get(viewHolder.getAdapterPosition());

                ViewAnimator animator = new ViewAnimator();
                animator.animationRes = R.anim.translate;
                animator.targetView = videoHolder.videoClick;
                // A 4000 ms animation restarts on every bind of a video row.
                animator.duration = 4000;
                animator.start();
                videoHolder.quote.setText(item.dataValue);

                // A bookmark of 1 means liked; any other value, including 0, shows the white icon.
                if (item.bookmark == 1) {
                    videoHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_click));
                } else {
                    videoHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_favorite_white));
                }
                // LikeClickListener receives the item, the bind-time position i, and the holder
                // twice, once typed and once plain.
                videoHolder.likeLayout.setOnClickListener(new LikeClickListener(this, item, i, videoHolder, viewHolder));
                videoHolder.copyLayout.setOnClickListener(new RowActionListener(this, item, viewHolder, 0));
                // The report handler is RowDataClickListener kind 3 with the item.
                videoHolder.reportLayout.setOnClickListener(new androidx.appcompat.widget.RowDataClickListener(this, 3, item));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (itemViewType == 2) {
            FunnyAdViewHolder adHolder = (FunnyAdViewHolder) viewHolder;
            View clickArea = adHolder.clickArea;

            try {
                myadsmodel ad = this.nativeAd;
                // A stored ad is bound without a network call. The return skips the request below.
                if (ad != null) {
                    adHolder.title.setText(ad.adtitle);
                    adHolder.description.setText(this.nativeAd.addes);
                    adHolder.installButton.setText(this.nativeAd.adstype);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(this.nativeAd.adsicon).diskCacheStrategy(DiskCacheStrategy.ALL)).into(adHolder.icon);
                    clickArea.setOnClickListener(new AdCloseListener(this, 5));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No ad cached or binding failed: hide the slot and request an ad.
            clickArea.setVisibility(View.GONE);
            // Reached only when no ad is stored or binding threw. AdCallback kind 0 stores the
            // result and shows the slot again.
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING (8 + 2 + 1).
            byte[] decodedHex = Base64.decode(AppData.myads(), 11);
            // Every bind of an ad row with no stored ad sends its own request, so rows bound
            // before the first reply each enqueue one.
            apiInterface.Myads(new String(decodedHex)).enqueue(new AdCallback(this, adHolder, 0));
        }
    }

    // Creates the holder for the view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        if (i == 0) {
            return new FunnyViewHolder(LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.videoadapter_f, recyclerView, false));
        }
        // Type 1 gets a holder here, but e binds only types 0 and 2.
        if (i == 1) {
            return new NativeAdViewHolder(this,
                    LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.native_layer, recyclerView, false));
        }
        if (i == 2) {
            return new FunnyAdViewHolder(
                    LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.videoadapter_myads, recyclerView, false));
        }
        // Type 3 (a missing entry) gets an empty view, which nothing binds.
        return new RecyclerView.ViewHolder(new View(recyclerView.getContext())) {};
    }
}
