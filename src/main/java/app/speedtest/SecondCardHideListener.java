package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SecondCardHideListener extends AnimatorListenerAdapter{

    public final SecondResultCallback owner;

    public SecondCardHideListener(SecondResultCallback l){
        owner = l;
    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
        // 8 is View.GONE. deletelayout is hidden only once its animation has ended.
        owner.fragment.deletelayout.setVisibility(8);
    }
}
