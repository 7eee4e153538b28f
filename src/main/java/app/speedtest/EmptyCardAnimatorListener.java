/*
 * Ends the deletelayout slide-in started by SecondCardSwapListener with no extra work beyond
 * AnimatorListenerAdapter's own end handling.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EmptyCardAnimatorListener extends AnimatorListenerAdapter{

    public EmptyCardAnimatorListener(SecondCardSwapListener l){

    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
    }
}
