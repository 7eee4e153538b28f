package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SecondCardSwapListener extends AnimatorListenerAdapter {

    public final SecondCardClickListener owner;

    public SecondCardSwapListener(SecondCardClickListener l){
        owner = l;
    }

    @Override
    public void onAnimationEnd(Animator animator ){
        // resultslayout goes to View.GONE (8) first. Then deletelayout is made visible (0) and slides
        // back to its layout position.
        owner.fragment.resultslayout.setVisibility(8);
        super.onAnimationEnd(animator);
        owner.fragment.deletelayout.setVisibility(0);
        owner.fragment.deletelayout.animate().translationY(0).alpha(1).setDuration(1000).setListener(new EmptyCardAnimatorListener(this));
    }
}
