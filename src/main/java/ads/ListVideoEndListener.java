/*
 * Default video callback that NativeAdLoader's two-argument constructor attaches to every native
 * ad it loads.
 */
package ads;

import com.google.android.gms.ads.VideoController;

/**
 * Only defers to the base callback; a video ending triggers nothing else.
 */
public final class ListVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
