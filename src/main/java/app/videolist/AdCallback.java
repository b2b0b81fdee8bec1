/*
 * Fills one native-ad row of a RecyclerView once a Retrofit ad request finishes. The caller builds
 * an AdCallback with the adapter, the row's view holder and a kind code, and gives it to the call.
 * Retrofit then invokes one of onResponse or onFailure. On a non-null body, the response is stored
 * on the adapter, the holder's title, description, button text and icon are filled, and the click
 * area is shown and wired to an AdCloseListener. On a null body or a failure, the click area is
 * hidden. The adapter field is overwritten, so each response replaces the model the adapter held
 * before.
 */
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
 * Retrofit callback for one ad request. kind picks the types: 0 is FunnyAdViewHolder with
 * FunnyAdapter, 1 is VideoAdViewHolder with VideoAdapter, any other value is PlayerAdViewHolder with
 * MainAdapter.
 */
public final class AdCallback implements Callback {
    /**
     * Selects the cast applied to owner and holder in both callbacks; a kind that does not match
     * the concrete classes passed in throws ClassCastException when the callback runs.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    /**
     * adIndex becomes kind unchanged and nothing checks it against the adapter or holder types, so
     * the caller must pass a matching trio, for example 1 with a VideoAdapter and a
     * VideoAdViewHolder.
     */
    public AdCallback(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int adIndex) {
        this.kind = adIndex;
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        RecyclerView.ViewHolder holder = this.holder;

        // Hiding the click area keeps an unfilled ad row out of view; the error is only printed,
        // with no retry and nothing reported to the adapter.
        switch (kind) {
            case 0:
                ((FunnyAdViewHolder) holder).clickArea.setVisibility(View.GONE);
                th.printStackTrace();
                return;
            case 1:
                th.printStackTrace();
                ((VideoAdViewHolder) holder).adClickArea.setVisibility(View.GONE);
                return;
            default:
                th.printStackTrace();
                ((PlayerAdViewHolder) holder).clickArea.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // One strategy serves all three branches: Glide keeps both the fetched and the transformed
        // icon on disk, so a recycled row can reload the icon without a new download.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        RecyclerView.ViewHolder holder = this.holder;

        RecyclerView.Adapter adapter = this.owner;
        switch (kind) {
            case 0:
                // A completed HTTP exchange can still carry a null body, for example on a non-2xx
                // status, so this check, not the arrival in onResponse, decides between showing
                // and hiding the ad.
                if (response.body() != null) {
                    // This try covers every view update, so an exception part-way leaves the click
                    // area visible with only the fields set before it, and the click listener is
                    // not attached.
                    try {
                        ((FunnyAdViewHolder) holder).clickArea.setVisibility(View.VISIBLE);
                        ((FunnyAdapter) adapter).nativeAd = (myadsmodel) response.body();
                        ((FunnyAdViewHolder) holder).title.setText(((FunnyAdapter) adapter).nativeAd.adtitle);
                        ((FunnyAdViewHolder) holder).description.setText(((FunnyAdapter) adapter).nativeAd.addes);
                        ((FunnyAdViewHolder) holder).installButton.setText(((FunnyAdapter) adapter).nativeAd.adstype);
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((FunnyAdapter) adapter).context).load(((FunnyAdapter) adapter).nativeAd.adsicon).diskCacheStrategy(cacheStrategy)).into(((FunnyAdViewHolder) holder).icon);
                        ((FunnyAdViewHolder) holder).clickArea.setOnClickListener(new AdCloseListener(this, 6));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((FunnyAdViewHolder) holder).clickArea.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (response.body() != null) {
                    ((VideoAdViewHolder) holder).adClickArea.setVisibility(View.VISIBLE);
                    ((VideoAdapter) adapter).adsModel = (myadsmodel) response.body();
                    ((VideoAdViewHolder) holder).adTitle.setText(((VideoAdapter) adapter).adsModel.adtitle);
                    ((VideoAdViewHolder) holder).adDescription.setText(((VideoAdapter) adapter).adsModel.addes);
                    ((VideoAdViewHolder) holder).installButton.setText(((VideoAdapter) adapter).adsModel.adstype);
                    // Unlike kind 0, only the icon load is guarded here, so the text fields are
                    // already set and a Glide failure still lets the click listener below be
                    // attached.
                    try {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((VideoAdapter) adapter).context).load(((VideoAdapter) adapter).adsModel.adsicon).diskCacheStrategy(cacheStrategy)).into(((VideoAdViewHolder) holder).adIcon);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ((VideoAdViewHolder) holder).adClickArea.setOnClickListener(new AdCloseListener(this, 8));
                } else {
                    ((VideoAdViewHolder) holder).adClickArea.setVisibility(View.GONE);
                }
                return;
            default:
                // Same sequence as kind 1, but against MainAdapter's adsModel and
                // PlayerAdViewHolder's views; the code passed to AdCloseListener differs per
                // branch (6, 8, 10).
                if (response.body() != null) {
                    ((PlayerAdViewHolder) holder).clickArea.setVisibility(View.VISIBLE);
                    ((MainAdapter) adapter).adsModel = (myadsmodel) response.body();
                    ((PlayerAdViewHolder) holder).titleView.setText(((MainAdapter) adapter).adsModel.adtitle);
                    ((PlayerAdViewHolder) holder).descView.setText(((MainAdapter) adapter).adsModel.addes);
                    ((PlayerAdViewHolder) holder).installButton.setText(((MainAdapter) adapter).adsModel.adstype);
                    try {
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((MainAdapter) adapter).context).load(((MainAdapter) adapter).adsModel.adsicon).diskCacheStrategy(cacheStrategy)).into(((PlayerAdViewHolder) holder).iconView);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    ((PlayerAdViewHolder) holder).clickArea.setOnClickListener(new AdCloseListener(this, 10));
                } else {
                    ((PlayerAdViewHolder) holder).clickArea.setVisibility(View.GONE);
                }
                return;
        }
    }
}
