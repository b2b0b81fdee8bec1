package app.videolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.indonesia.model.myadsmodel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listeners.AdCloseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for one ad request. kind picks the types: 0 is AdViewHolder2 with
 * VideoAdapter2, 1 is AdViewHolder3 with VideoAdapter, any other value is AdViewHolder with
 * MainAdapter.
 */
public final class AdCallback implements Callback {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    /**
     * adIndex must match the adapter and holder passed in, or the casts in both callbacks throw.
     */
    public AdCallback(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int adIndex) {
        this.kind = adIndex;
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        RecyclerView.ViewHolder holder = this.holder;

        // On failure the ad slot is hidden, so a failed request leaves no empty card.
        switch (i) {
            case 0:
                ((AdViewHolder2) holder).clickArea.setVisibility(8);
                th.printStackTrace();
                return;
            case 1:
                th.printStackTrace();
                ((AdViewHolder3) holder).adClickArea.setVisibility(View.GONE);
                return;
            default:
                th.printStackTrace();
                ((AdViewHolder) holder).clickArea.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        int i2 = this.kind;
        RecyclerView.ViewHolder holder = this.holder;

        RecyclerView.Adapter adapter = this.owner;
        switch (i2) {
            case 0:
                // A null body, as Retrofit gives for unsuccessful responses, hides the slot the
                // same way a failure does.
                if (response.body() != null) {
                    // For kind 0 every view update is inside the try. For the other kinds only the
                    // icon load is guarded.
                    try {
                        ((AdViewHolder2) holder).clickArea.setVisibility(0);
                        ((VideoAdapter2) adapter).nativeAd = (myadsmodel) response.body();
                        ((AdViewHolder2) holder).title.setText(((VideoAdapter2) adapter).nativeAd.adtitle);
                        ((AdViewHolder2) holder).description.setText(((VideoAdapter2) adapter).nativeAd.addes);
                        ((AdViewHolder2) holder).installButton.setText(((VideoAdapter2) adapter).nativeAd.adstype);
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((VideoAdapter2) adapter).context).load(((VideoAdapter2) adapter).nativeAd.adsicon).diskCacheStrategy(cacheStrategy)).into(((AdViewHolder2) holder).icon);
                        ((AdViewHolder2) holder).clickArea.setOnClickListener(new AdCloseListener(this, 6));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((AdViewHolder2) holder).clickArea.setVisibility(8);
                }
                return;
            case 1:
                if (response.body() != null) {
                    ((AdViewHolder3) holder).adClickArea.setVisibility(0);
                    ((VideoAdapter) adapter).adsModel = (myadsmodel) response.body();
                    ((AdViewHolder3) holder).adTitle.setText(((VideoAdapter) adapter).adsModel.adtitle);
                    ((AdViewHolder3) holder).adDescription.setText(((VideoAdapter) adapter).adsModel.addes);
                    ((AdViewHolder3) holder).installButton.setText(((VideoAdapter) adapter).adsModel.adstype);
                    try {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((VideoAdapter) adapter).context).load(((VideoAdapter) adapter).adsModel.adsicon).diskCacheStrategy(cacheStrategy)).into(((AdViewHolder3) holder).adIcon);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ((AdViewHolder3) holder).adClickArea.setOnClickListener(new AdCloseListener(this, 8));
                } else {
                    ((AdViewHolder3) holder).adClickArea.setVisibility(View.GONE);
                }
                return;
            default:
                if (response.body() != null) {
                    ((AdViewHolder) holder).clickArea.setVisibility(0);
                    ((MainAdapter) adapter).adsModel = (myadsmodel) response.body();
                    ((AdViewHolder) holder).titleView.setText(((MainAdapter) adapter).adsModel.adtitle);
                    ((AdViewHolder) holder).descView.setText(((MainAdapter) adapter).adsModel.addes);
                    ((AdViewHolder) holder).installButton.setText(((MainAdapter) adapter).adsModel.adstype);
                    try {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((MainAdapter) adapter).context).load(((MainAdapter) adapter).adsModel.adsicon).diskCacheStrategy(cacheStrategy)).into(((AdViewHolder) holder).iconView);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    ((AdViewHolder) holder).clickArea.setOnClickListener(new AdCloseListener(this, 10));
                } else {
                    ((AdViewHolder) holder).clickArea.setVisibility(8);
                }
                return;
        }
    }
}
