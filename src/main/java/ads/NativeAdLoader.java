/*
 * Requests one native ad for the unit id in AppData.nativeAdUnit and shows only its headline, as a
 * centred TextView that replaces all children of the container. When an ad arrives, its video
 * controller gets the callback that was chosen at construction, and the container is made visible.
 * When loading fails, the container is emptied and its visibility is left unchanged. The two
 * constructors differ only in that callback: the short one uses ListVideoEndListener.
 */
package ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.jaltenor.indonesia.AppData;

/**
 * Fills a native-ad row of the list rows with a Google native ad; with no fill the row stays
 * empty. The ad's video end goes to videoCallbacks.
 */
public final class NativeAdLoader {
    public final Context context;
    public final RelativeLayout container;
    public final VideoController.VideoLifecycleCallbacks videoCallbacks;

    public NativeAdLoader(Context context, RelativeLayout container) {
        this(context, container, new ListVideoEndListener());
    }

    public NativeAdLoader(Context context, RelativeLayout container, VideoController.VideoLifecycleCallbacks videoCallbacks) {
        this.context = context;
        this.container = container;
        this.videoCallbacks = videoCallbacks;
    }

    public final void load() {
        // Each call builds a new AdLoader, so calling load twice sends two requests, and whichever
        // ad arrives last owns the container.
        AdLoader loader = new AdLoader.Builder(context, AppData.nativeAdUnit)
                .forNativeAd(nativeAd -> {
                    nativeAd.getVideoController().setVideoLifecycleCallbacks(videoCallbacks);
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getHeadline());
                    headline.setGravity(Gravity.CENTER);
                    // Clearing before adding keeps at most one headline in the container across
                    // repeated loads.
                    container.removeAllViews();
                    container.addView(headline);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Visibility is not touched here, so a container that showed an earlier ad
                        // stays visible but empty.
                        container.removeAllViews();
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }
}
