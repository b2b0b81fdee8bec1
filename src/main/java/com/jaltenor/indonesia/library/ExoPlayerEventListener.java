package com.jaltenor.indonesia.library;

import cn.jzvd.JzvdStd;

import h0.m_2;

import java.util.List;

import s2.j_2;

import v6.v_2;

import z4.e1_2;
import z4.g1_2;
import z4.o2_2;
import z4.p_2;
import z4.q_2;
import z4.t1_2;
import z4.v1_2;
import z4.w1_2;
import z4.x1_2;

/**
 * Player callbacks whose effect depends on kind. Kind 0 only forwards x events; other kinds track
 * playWhenReady and video size. Work is posted to player.handler so it runs on that handler's
 * thread, and all other callbacks are ignored.
 */
public final class ExoPlayerEventListener implements w1_2 {


    public  final int kind;
    public final JZMediaExo player;

    public ExoPlayerEventListener(JZMediaExo player,int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void u(int playWhenReadyChangedReason, boolean playWhenReady) {
        switch (kind) {
            case 0:
                break;
            default:
                // Read by handlePlaybackState when the state becomes 3.
                player.playWhenReady = playWhenReady;
                break;

        }
    }

    /**
     * States other than 2, 3 and 4 are ignored.
     */
    public static void handlePlaybackState(final ExoPlayerEventListener listener, int playerState) {
        JZMediaExo player = listener.player;
        switch (playerState) {
            // Buffering
            case 2: {
                j_2 jzvd = (JzvdStd) player.jzvd;
                jzvd.E = 3;

                // Posts player.callback, the runnable that PlaybackProgressUpdater re-posts every
                // 300 ms until buffering reaches 100.
                player.handler.post(player.callback);

                break;
            }

            // Ready
            case 3:

                // With playWhenReady false, reaching the ready state leaves jzvd untouched.
                if (player.playWhenReady) {
                    player.jzvd.i();
                }

                break;

            // Ended
            case 4:
                player.jzvd.d();
                break;
        }
    }

    @Override
    public final void C(int reason, int newIndex) {
    }

    /**
     * Playback errors are dropped here.
     */
    @Override
    public final void e(final t1_2 error) {


    }

    @Override
    public final void G(e1_2 mediaItem, int reason) {
    }

    @Override
    public final void J(q_2 newState) {
    }

    @Override
    public final void f(v1_2 playbackParameters) {
    }

    @Override
    public final void o() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void x(int cause) {
        // Only kind 0 handles this; the cause is passed on with code 4 on the handler thread.
        switch (kind) {
            case 0:
                player.handler.post(new m_2(this, cause, 4));
                break;

        }
    }


    @Override
    public final void A(v_2 videoSize) {
        // Kind 0 ignores size changes. Other kinds resize on the handler thread through
        // ActionRunnable kind 1.
        switch (kind) {
            case 0:
                break;
            default:
                player.handler.post(new ActionRunnable(this,1,videoSize));
                break;

        }
    }

    @Override
    public final void a(int metadataEntry)
    {

    }

    @Override
    public final void t(r5.b_2 trackSelections) {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void s(int repeatMode, boolean shuffleEnabled) {
    }

    @Override
    public final void I(q_2 events) {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void r(List cues) {
    }

    @Override
    public final void d(int repeatMode) {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void q(boolean loading) {
    }

    @Override
    public final void n(boolean loading) {
    }

    @Override
    public final void c(p_2 error) {
    }

    @Override
    public final void K(o2_2 trackGroups) {
    }

    @Override
    public final void l(int reason) {
    }

    @Override
    public final void O(int windowIndex, boolean isDynamic) {
    }

    @Override
    public final void i(int reason, x1_2 oldPosition, x1_2 newPosition) {
    }

    @Override
    public final void m(g1_2 maxSeekToPreviousPositionMs) {
    }

    @Override
    public final void v(float volumes) {
    }

    @Override
    public final void z(h6.c_2 cueGroup) {
    }

    @Override
    public final void Q(boolean muted) {
    }
}
