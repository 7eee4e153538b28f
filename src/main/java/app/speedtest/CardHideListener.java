/*
 * Sets detailsCard to View.GONE (8) once its slide-away animation ends, so it takes no layout
 * space while the comparison shows.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CardHideListener extends AnimatorListenerAdapter{

    public final ResultsFragment fragment;

    public CardHideListener(ResultsFragment f){
        fragment = f;
    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
        fragment.detailsCard.setVisibility(8);
    }
}
