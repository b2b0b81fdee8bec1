package com.jaltenor.indonesia.library;

import android.content.Context;

import s2.j_2;

import v6.v_2;

/**
 * One posted task for two actions, chosen by kind. target and argument must have the types that
 * kind expects, or run throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {


      public  final int kind;
      public  final Object target,argument;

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

            // Any kind but 0 applies a new video size to jzvd.N, which may be null, in which case
            // nothing happens.
            default:
                ExoPlayerEventListener listener= (ExoPlayerEventListener) target;
                v_2 videoSize= (v_2) argument;
                j_2 jzvd = listener.player.jzvd;
                int width = videoSize.E;
                s2.g_2 res = jzvd.N;
                if (res != null) {
                    int currentHeight = res.E;
                    int nextHeight = videoSize.F;
                    // Only a changed size triggers requestLayout, so repeated reports of the same
                    // size cause no layout pass.
                    if (currentHeight != width || res.F != nextHeight) {
                        res.E = width;
                        res.F = nextHeight;
                        res.requestLayout();
                    }
                }


        }
    }
}
