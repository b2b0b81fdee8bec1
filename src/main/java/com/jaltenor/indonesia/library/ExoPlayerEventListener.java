/*
 * Bridges ExoPlayer events to a JZMediaExo and its Jzvd view. Behaviour is split by kind: kind 0
 * reposts each playback state to player.handler as a PlayerStateTask with code 4, and
 * handlePlaybackState maps buffering, ready and ended onto the Jzvd view. Any other kind records
 * playWhenReady on the player and posts an ActionRunnable for each size change. Both kinds share
 * the playWhenReady, handler and callback fields of JZMediaExo. The ready branch therefore reads
 * whatever playWhenReady a listener of a non-zero kind last stored.
 */
package com.jaltenor.indonesia.library;

import cn.jzvd.JzvdStd;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;

import h0.PlayerStateTask;

import java.util.List;

import cn.jzvd.Jzvd;

import com.google.android.exoplayer2.video.VideoSize;


/**
 * Player callbacks whose effect depends on kind. Kind 0 only forwards playback states; other kinds track
 * playWhenReady and video size. Work is posted to player.handler so it runs on that handler's
 * thread, and all other callbacks are ignored.
 */
public final class ExoPlayerEventListener implements Player.Listener {


    /**
     * Any value other than 0 behaves the same way in every callback.
     */
    public  final int kind;
    public final JZMediaExo player;

    public ExoPlayerEventListener(JZMediaExo player,int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int playWhenReadyChangedReason) {
        switch (kind) {
            case 0:
                break;
            default:
                // Read by handlePlaybackState when the state becomes ready.
                player.playWhenReady = playWhenReady;
                break;

        }
    }

    /**
     * States other than buffering, ready and ended are ignored.
     */
    public static void handlePlaybackState(final ExoPlayerEventListener listener, int playerState) {
        JZMediaExo player = listener.player;
        switch (playerState) {
            case Player.STATE_BUFFERING: {
                // The cast throws ClassCastException if jzvd is not a JzvdStd; the view is marked
                // as preparing before the progress job is posted.
                Jzvd jzvd = (JzvdStd) player.jzvd;
                jzvd.state = Jzvd.STATE_PREPARING_PLAYING;

                // Posts player.callback once; PlaybackProgressUpdater then reposts the same
                // callback every 300 ms until buffering reaches 100 percent.
                player.handler.post(player.callback);

                break;
            }

            case Player.STATE_READY:

                // When the player will not start on its own, reaching ready does not move the view
                // to playing.
                if (player.playWhenReady) {
                    player.jzvd.onStatePlaying();
                }

                break;

            case Player.STATE_ENDED:
                // The end of media is reported to the view as completion.
                player.jzvd.onCompletion();
                break;
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlayerError(final ExoPlaybackException error) {


    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only kind 0 handles this; the state is passed on with code 4 on the handler thread.
        switch (kind) {
            case 0:
                // Code 4 marks a playback state for PlayerStateTask; PlaybackProgressUpdater uses
                // code 5 for buffer percentages.
                player.handler.post(new PlayerStateTask(this, playbackState, 4));
                break;

        }
    }


    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        switch (kind) {
            case 0:
                break;
            default:
                // ActionRunnable treats every kind other than 0 as a resize, so 1 only needs to be
                // non-zero.
                player.handler.post(new ActionRunnable(this,1,videoSize));
                break;

        }
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId)
    {

    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }


    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }



    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }


    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }


    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }


    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }


    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }
}
