/*
 * Runs a one-shot countdown on a player screen and hides that screen's swipe-up view when it ends;
 * start must be called on it.
 */
package playback;

import android.app.Activity;
import android.os.CountDownTimer;

import com.jaltenor.indonesia.R;

/**
 * Hides the swipe-up hint of a player screen when the time is up. Kind 0 is PlayerActivity, 1 to 3
 * the status players; each shows the hint in its view R.id.swipeup.
 */
public final class SwipeHintTimer extends CountDownTimer {
    public final Activity activity;
    public final int kind;

    public SwipeHintTimer(Activity activity, long millis, int kind) {
        // The tick interval equals the whole duration, so the countdown drives nothing but
        // onFinish.
        super(millis, millis);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // The activity's layout must contain R.id.swipeup, or findViewById returns null and this
        // call throws.
        activity.findViewById(R.id.swipeup).setVisibility(android.view.View.GONE);
    }
}
