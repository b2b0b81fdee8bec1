/*
 * Handles two buttons on the player screen: one hides the swipe-up hint, the other goes back.
 */
package playback;

import android.view.View;

import com.jaltenor.indonesia.player.PlayerActivity;

/**
 * PlayerActivity's buttons: kind 0 is the swipe-up hint, which a tap hides; kind 1 is back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int kind;

    public ActionClickListener(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 goes back through onBackPressed, so the activity's own back
        // handling runs.
        if (kind == 0) {
            activity.swipeUpLayout.setVisibility(View.GONE);
        } else {
            activity.onBackPressed();
        }
    }
}
