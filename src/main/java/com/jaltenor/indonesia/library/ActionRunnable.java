/*
 * Runs one deferred action chosen by kind. Kind 0 prepares a JZMediaExo player with a Context. Any
 * other kind copies a reported video size onto the Jzvd texture view so that it lays itself out
 * again. The player or listener and the Context or size travel in the untyped target and argument
 * fields, so each caller must pair them correctly with the kind.
 */
package com.jaltenor.indonesia.library;

import android.content.Context;

import cn.jzvd.Jzvd;

import com.google.android.exoplayer2.video.VideoSize;

public final class ActionRunnable implements Runnable {


      public  final int kind;
      public  final Object target,argument;

    /**
     * Arguments come in the order target, kind, argument; run casts both objects, so a target or
     * argument of the wrong type for the kind throws ClassCastException when the task runs, not
     * when it is built.
     */
    public ActionRunnable(Object target,int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JZMediaExo.preparePlayer((JZMediaExo) target, (Context) argument);
                break;

            // Any kind but 0 applies a new video size to jzvd.textureView, which may be null, in which
            // case nothing happens.
            default:
                ExoPlayerEventListener listener = (ExoPlayerEventListener) target;
                VideoSize videoSize = (VideoSize) argument;
                Jzvd jzvd = listener.player.jzvd;
                int width = videoSize.width;
                cn.jzvd.JZTextureView textureView = jzvd.textureView;
                if (textureView != null) {
                    int currentWidth = textureView.currentVideoWidth;
                    int height = videoSize.height;
                    // Layout is requested only when the width or height actually differs, so the
                    // same size reported twice, for example 1280 by 720 both times, causes no
                    // second relayout.
                    if (currentWidth != width || textureView.currentVideoHeight != height) {
                        textureView.currentVideoWidth = width;
                        textureView.currentVideoHeight = height;
                        textureView.requestLayout();
                    }
                }


        }
    }
}
