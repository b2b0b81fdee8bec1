/*
 * Measures how much of the current media ExoPlayer has buffered, as a percentage of its duration.
 * It posts that percentage with code 5 to player.handler and reschedules player.callback every 300
 * ms until the value reaches 100. While simpleExoPlayer is null nothing is posted and nothing is
 * rescheduled.
 */
package com.jaltenor.indonesia.library;

import h0.PlayerStateTask;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;


public final class PlaybackProgressUpdater implements Runnable {


    public final JZMediaExo player;

    public PlaybackProgressUpdater(JZMediaExo player) {
        this.player = player;
    }

    @Override
    public final void run() {

        if(player.simpleExoPlayer!=null) {

            SimpleExoPlayer exoPlayer = player.simpleExoPlayer;
            long bufferedPosition = exoPlayer.getBufferedPosition();
            long duration = exoPlayer.getDuration();

            int progress = 0;
            // -9223372036854775807L marks an unset time
            if (bufferedPosition != C.TIME_UNSET && duration != C.TIME_UNSET) {
                // A zero duration counts as fully buffered, which also avoids dividing by zero.
                if (duration == 0) {
                    progress = 100;
                } else {
                    // Buffered time times 100, divided by duration, is clamped to 0..100; 4500 ms
                    // buffered of 9000 gives 50. When either time is unset, progress stays 0 and
                    // polling continues.
                    progress = Util.constrainValue((int) ((bufferedPosition * 100L) / duration), 0, 100);
                }
            }
            player.handler.post(new PlayerStateTask(this, progress, 5));

            if (progress < 100) {
                player.handler.postDelayed(player.callback, 300L);
            } else {
                // Removing pending posts of the callback ends the polling.
                player.handler.removeCallbacks(player.callback);
            }
        }
    }


}
