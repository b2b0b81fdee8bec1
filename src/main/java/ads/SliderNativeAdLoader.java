/*
 * Builds a NativeAdLoader with SliderVideoEndListener as its video callback; load only delegates
 * to that loader.
 */
package ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The native-ad row of the video player's pages: a NativeAdLoader whose video end goes to
 * SliderVideoEndListener.
 */
public final class SliderNativeAdLoader {
    public final NativeAdLoader loader;

    public SliderNativeAdLoader(Context context, RelativeLayout container) {
        loader = new NativeAdLoader(context, container, new SliderVideoEndListener());
    }

    public final void load() {
        loader.load();
    }
}
