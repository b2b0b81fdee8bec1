/*
 * Delivers one playback update on the thread it is posted to, choosing by kind between forwarding
 * a player state and setting the buffered amount on the video view.
 */
package h0;

import com.jaltenor.indonesia.library.ExoPlayerEventListener;
import com.jaltenor.indonesia.library.PlaybackProgressUpdater;

/**
 * Player task posted to the main thread. Kind 4 passes a new ExoPlayer state to the JZVideo view;
 * kind 5 shows how much of the video is buffered.
 */
public final class PlayerStateTask implements Runnable {
    public final Object owner;
    public final int value;
    public final int kind;

    public PlayerStateTask(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind but 4 takes the buffer branch, so owner must then be a PlaybackProgressUpdater
        // or the cast throws ClassCastException; value is passed on untouched in both cases.
        if (kind == 4) {
            ExoPlayerEventListener.handlePlaybackState((ExoPlayerEventListener) owner, value);
        } else {
            ((PlaybackProgressUpdater) owner).player.jzvd.setBufferProgress(value);
        }
    }
}
