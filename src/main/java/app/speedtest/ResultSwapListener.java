/*
 * Finishes the swap from comparison back to list. Once detailsScroll has slid away it goes GONE
 * (8), and detailsCard becomes VISIBLE (0) and slides back to its layout position over one second.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ResultSwapListener extends AnimatorListenerAdapter{
    public final ScrollHideClickListener owner;

    public ResultSwapListener(ScrollHideClickListener l){
        owner = l;
    }

    @Override
    public void onAnimationEnd(Animator animator){
        owner.fragment.detailsScroll.setVisibility(8);
        super.onAnimationEnd(animator);
        owner.fragment.detailsCard.setVisibility(0);
        owner.fragment.detailsCard.animate().translationY(0).alpha(1).setDuration(1000).setListener(new EmptyAnimatorListener(this));
    }
}
