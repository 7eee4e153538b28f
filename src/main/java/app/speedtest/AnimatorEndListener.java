/*
 * Animator listener whose end callback only runs the adapter's default behaviour. The fragment
 * passed to the constructor is not kept.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public AnimatorEndListener(SpeedTestFragment speedtest) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
