/*
 * Adapts JZVideo's media interface to ExoPlayer. Once a texture is available, it is saved in
 * SAVED_SURFACE and prepare is called. prepare releases any old player and posts work to the main
 * thread with a new Handler. preparePlayer builds the player for the view's current URL, attaches
 * the two event listeners and the progress runnable, and starts playback once ready. The control
 * methods do nothing, or return 0 or false, while no player exists. release detaches the progress
 * runnable and the saved texture.
 */
package com.jaltenor.indonesia.library;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * JZVideo's media engine backed by ExoPlayer. ExoPlayerEventListener kind 0 passes the player's
 * states to the view, kind 1 its play-when-ready flag and video size; PlaybackProgressUpdater
 * (callback) polls the buffered share.
 */
public class JZMediaExo extends JZMediaInterface {
    public SimpleExoPlayer simpleExoPlayer;
    public Runnable callback;
    public boolean playWhenReady;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        release();
        // The handler is bound to the main looper, so posted work and progress callbacks run on
        // the UI thread whatever thread calls prepare.
        handler = new Handler(Looper.getMainLooper());
        handler.post(new ActionRunnable(this, 0, jzvd.getContext()));
    }

    /**
     * Builds the player for the view's current URL and starts it.
     */
    public static void preparePlayer(JZMediaExo media, Context context) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        media.simpleExoPlayer = player;
        // Kept in a field so release can remove it from the handler.
        media.callback = new PlaybackProgressUpdater(media);
        player.addListener(new ExoPlayerEventListener(media, 0));
        player.addListener(new ExoPlayerEventListener(media, 1));
        player.setMediaItem(MediaItem.fromUri(media.jzvd.jzDataSource.getCurrentUrl().toString()));
        // REPEAT_MODE_ONE replays the single media item when the data source asks for looping.
        player.setRepeatMode(media.jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // The saved texture is wrapped in a new Surface for the player's video output.
        if (SAVED_SURFACE != null) player.setVideoSurface(new Surface(SAVED_SURFACE));
        player.prepare();
        // Playback starts on its own once preparing ends.
        player.setPlayWhenReady(true);
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so this returns true even while the player is
        // buffering.
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) simpleExoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        // Stops the progress runnable before the player goes away.
        if (handler != null && callback != null) handler.removeCallbacks(callback);
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        // Clearing the texture means the next onSurfaceTextureAvailable counts as a first one.
        SAVED_SURFACE = null;
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer == null ? 0 : simpleExoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer == null ? 0 : simpleExoPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // SimpleExoPlayer has a single volume, so the right channel's value is not used.
        if (simpleExoPlayer != null) simpleExoPlayer.setVolume(leftVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) simpleExoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is stored and starts preparation.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // When a texture is already saved, the view is pointed back at it instead of preparing
            // again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, so it can be attached
        // again later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
