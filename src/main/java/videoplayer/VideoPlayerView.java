/*
 * Subclass of JzvdStd with a static open-screen flag and a static helper that calls
 * releaseAllVideos.
 */
package videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view (JZVideo's standard player).
 */
public class VideoPlayerView extends JzvdStd {
    /**
     * Set while the video player screen is open.
     */
    public static boolean playerOpen = false;

    public VideoPlayerView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout such as wsp_item_play.
     */
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops and releases every player.
     */
    public static void releaseAll() {
        releaseAllVideos();
    }
}
