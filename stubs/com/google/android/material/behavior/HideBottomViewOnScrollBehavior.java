// Stand-in for Material's HideBottomViewOnScrollBehavior (its animator field is private in the served
// library): holds the running hide/show animator.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
