/*
 * Ends the detailsCard slide-in started by ResultSwapListener with no extra work beyond
 * AnimatorListenerAdapter's own end handling.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EmptyAnimatorListener extends AnimatorListenerAdapter{

    public EmptyAnimatorListener(ResultSwapListener l){

    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
    }
}
