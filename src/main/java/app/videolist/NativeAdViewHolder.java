/*
 * Holds a native ad slot for several list adapters. Each constructor uses its adapter only for the
 * Context, finds R.id.native_plain in the inflated view and starts an ad load there at once. The
 * MainAdapter constructor uses SliderNativeAdLoader and the rest use NativeAdLoader. Loading
 * happens at creation, and DownloadAdapter and MainAdapter never reload it when binding.
 */
package app.videolist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdLoader;
import ads.SliderNativeAdLoader;

import com.jaltenor.indonesia.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdViewHolder(DownloadAdapter downloadAdapter, View view) {
        super(view);
        try {
            // A failure, such as a layout without native_plain making the cast or the loader
            // throw, is caught so the holder is still created.
            new NativeAdLoader(downloadAdapter.context, (RelativeLayout) view.findViewById(R.id.native_plain)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdViewHolder(FavoriteAdapter videoAdapter3, View view) {
        super(view);
        try {
            new NativeAdLoader(videoAdapter3.context, (RelativeLayout) view.findViewById(R.id.native_plain)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdViewHolder(FunnyAdapter videoAdapter22, View view) {
        super(view);
        try {
            new NativeAdLoader(videoAdapter22.context, (RelativeLayout) view.findViewById(R.id.native_plain)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdViewHolder(VideoAdapter videoAdapter, View view) {
        super(view);
        try {
            new NativeAdLoader(videoAdapter.context, (RelativeLayout) view.findViewById(R.id.native_plain)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NativeAdViewHolder(MainAdapter mainAdapter, View view) {
        super(view);
        try {
            // The slider layout takes the slider loader variant; otherwise this matches the other
            // constructors.
            new SliderNativeAdLoader(mainAdapter.context, (RelativeLayout) view.findViewById(R.id.native_plain)).load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
