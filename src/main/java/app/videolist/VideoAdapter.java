/*
 * Feeds a RecyclerView with a list that mixes video entries and ad slots, choosing a row layout
 * from each entry's view type. getItemViewType maps entries to type 1 or 2 from the entry's
 * viewtype, to 0 for any other video entry, and to 3 for anything else. onCreateViewHolder
 * inflates a matching holder, and onBindViewHolder fills video rows and own-ad rows. Own-ad rows
 * use the cached adsModel when it is set and otherwise start an ad request. Images load through
 * Glide with full disk caching.
 */
package app.videolist;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.model.VideoColumname;
import com.jaltenor.indonesia.model.myadsmodel;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import listeners.AdCloseListener;
import network.ApiClient;
import util.RandomUtil;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final List data;
    public final ItemSelectListener listener;
    /**
     * Never assigned in this class. While it is null, binding a type-2 row hides its click area
     * and enqueues a new request.
     */
    public myadsmodel adsModel;
    public final Context context;
    public VideoAdapter(Context context, ArrayList items, ItemSelectListener listener) {
        this.context = context;
        this.data = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return data.size();
    }
    @Override
    public final int getItemViewType(int position) {
        // A failed cast or an out-of-range position is caught and, like a null entry, gives type
        // 3.
        VideoColumname video = null;
        try {
            video = (VideoColumname) data.get(position);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(video == null){
            return 3;
        }
        else if(video.getViewtype() == 1){
            return 1;
        }
        else if (video.getViewtype() == 2){

            return 2;
        }
        else {
            return 0;
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument. A stale
        // position of -1 makes data.get throw, which is caught and yields type 3, so nothing is
        // bound.
        final int Viewtype = getItemViewType(holder.getAdapterPosition());
        DiskCacheStrategy requestOption = DiskCacheStrategy.ALL;
        Context context = this.context;
        if (Viewtype == 0){
            // Any failure while filling a video row is logged, and the row may be left partly
            // bound.
            try {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                ImageView thumbnail = videoHolder.thumbnail;
                VideoColumname vid_cols = (VideoColumname) data.get(holder.getAdapterPosition());
                thumbnail.setVisibility(View.VISIBLE);
                try {
                    com.bumptech.glide.RequestBuilder load = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(vid_cols.getVid_thumb()).diskCacheStrategy(requestOption);
                            load.into(thumbnail);
                }catch (Exception e){
                    e.printStackTrace();
                }
                videoHolder.titleView.setText(vid_cols.getTitle());
                videoHolder.downloadView.setText(formatCount(vid_cols.getDownload()));
                videoHolder.clickLayer.setOnClickListener(new RowActionListener(
                        this,vid_cols,holder,1));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Type 1 rows get no binding in this method; their holder receives the adapter at
        // creation.
        if (Viewtype ==2){

            VideoAdViewHolder adViewHolder3 = (VideoAdViewHolder) holder;

            // With a cached ad, its title, description, type label and icon fill the row, and
            // clicks go to an AdCloseListener.
            if (adsModel != null) {
                String adtitle = adsModel.adtitle;
                adViewHolder3.adTitle.setText(adtitle);
                String adDes = adsModel.addes;
                adViewHolder3.adDescription.setText(adDes);
                String adType = adsModel.adstype;
                adViewHolder3.installButton.setText(adType);
                // Load ad icon using Glide
                try {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(adsModel.adsicon).diskCacheStrategy(requestOption)).into(adViewHolder3.adIcon);
                }catch (Exception e){e.printStackTrace(); }
                adViewHolder3.adClickArea.setOnClickListener(new AdCloseListener(this,7));
            } else {
                adViewHolder3.adClickArea.setVisibility(View.GONE);
                // Retrofit's enqueue runs the request asynchronously; AdCallback receives this
                // adapter and the row's holder.
                ApiInterface myad = ApiClient.getClient().create(ApiInterface.class);
                // The request argument is the URL-safe Base64 decoding of AppData.myads(), read
                // without padding or line wrapping.
                myad.Myads(new String(Base64.decode(AppData.myads(),Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)))
                        .enqueue(new AdCallback(this, adViewHolder3,1));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoadapter_p,parent,false);
            return new VideoViewHolder(view);
        }
        if (viewType == 1){
            View nativeads = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_layer,parent,false);
            return new NativeAdViewHolder(this, nativeads);
        }
        if (viewType == 2) {
            View myads = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoadapter_myads,parent,false);
            return new VideoAdViewHolder(myads);
        }
        // Type 3 (a missing entry) gets an empty view, which nothing binds.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    /**
     * Scales by powers of 1000 with one decimal and a suffix: 1500 gives exp 1 and "1.5 k", and
     * 2500000 gives exp 2 and "2.5 M". Counts below 1000, including negatives, skip scaling.
     * String.format uses the default locale, so the decimal separator follows it.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return RandomUtil.concat("", count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
}
