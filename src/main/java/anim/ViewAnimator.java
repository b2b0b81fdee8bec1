/*
 * Loads an animation resource and plays it on a view with a chosen duration; all three fields must
 * be set before start.
 */
package anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays an animation resource on a view.
 */
public final class ViewAnimator {
    public int animationRes;
    public View targetView;
    public long duration;

    public final void start() {
        Animation animation = AnimationUtils.loadAnimation(targetView.getContext(), animationRes);
        animation.setDuration(duration);
        targetView.startAnimation(animation);
    }
}
