package com.jaltenor.indonesia.library;

import h0.m_2;

import u6.c0_2;

import z4.e2_2;
import z4.g0_2;
import z4.k2_2;
import z4.m2_2;
import z4.s1_2;

/**
 * Reports buffered progress as a percentage through player.handler and repeats every 300 ms until
 * it reaches 100.
 */
public final class PlaybackProgressUpdater implements Runnable {


    public final JZMediaExo player;

    public PlaybackProgressUpdater(JZMediaExo player) {
        this.player = player;
    }

    @Override
    public final void run() {

        // With no player, nothing is posted or rescheduled, so the repeating stops.
        if(player.simpleExoPlayer!=null) {

            e2_2 exoPlayer = player.simpleExoPlayer;
            exoPlayer.q();
            g0_2 playerImpl = exoPlayer.b;
            playerImpl.I();
            // Buffered position in milliseconds
            long bufferedPosition;
            if (playerImpl.p()) {
                s1_2 playbackInfo = playerImpl.Z;
                if (playbackInfo.k.equals(playbackInfo.b)) {
                    bufferedPosition = c0_2.L(playerImpl.Z.p);
                } else {
                    bufferedPosition = playerImpl.v();
                }
            } else {
                playerImpl.I();
                if (playerImpl.Z.a.q()) {
                    bufferedPosition = playerImpl.b0;
                } else {
                    s1_2 playbackInfo = playerImpl.Z;
                    if (playbackInfo.k.d != playbackInfo.b.d) {
                        bufferedPosition = c0_2.L(playbackInfo.a.n(playerImpl.d(), playerImpl.a).R);
                    } else {
                        long loadingPositionUs = playbackInfo.p;
                        if (playerImpl.Z.k.a()) {
                            s1_2 loadingInfo = playerImpl.Z;
                            k2_2 loadingPeriod = loadingInfo.a.h(loadingInfo.k.a, playerImpl.n);
                            long adGroupTimeUs = loadingPeriod.d(playerImpl.Z.k.b);
                            loadingPositionUs = adGroupTimeUs == Long.MIN_VALUE ? loadingPeriod.H : adGroupTimeUs;
                        }
                        s1_2 loadingInfo = playerImpl.Z;
                        m2_2 timeline = loadingInfo.a;
                        Object periodUid = loadingInfo.k.a;
                        k2_2 period = playerImpl.n;
                        timeline.h(periodUid, period);
                        bufferedPosition = c0_2.L(loadingPositionUs + period.I);
                    }
                }
            }
            exoPlayer.q();
            long duration = exoPlayer.b.v();

            // Stays 0 when either time is unset, so the updater keeps polling.
            int progress = 0;
            // -9223372036854775807L marks an unset time
            if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
                // A zero duration counts as fully buffered and avoids dividing by zero.
                if (duration == 0) {
                    progress = 100;
                } else {
                    // For example, 45000 ms buffered of 60000 gives 4500000 / 60000 = 75.
                    // Multiplying in long before dividing keeps the whole-percent result.
                    progress = c0_2.h((int) ((bufferedPosition * 100L) / duration), 0, 100);
                }
            }
            player.handler.post(new m_2(this, progress, 5));

            if (progress < 100) {
                player.handler.postDelayed(player.callback, 300L);
            } else {
                // Also drops a pending post of player.callback, such as one queued by the
                // buffering state.
                player.handler.removeCallbacks(player.callback);
            }
        }
    }


}
