/*
 * Ends the detailsScroll slide-in started by ResultsFragment.onClick with no extra work beyond
 * AnimatorListenerAdapter's own end handling.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EmptyResultAnimatorListener extends AnimatorListenerAdapter{

    public EmptyResultAnimatorListener(ResultsFragment l){

    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
    }
}
