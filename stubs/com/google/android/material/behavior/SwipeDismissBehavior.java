// Stand-in for Material's SwipeDismissBehavior (the fields, clamp and SettleRunnable its drag callback uses
// are not public in the served library): the swipe settings, the drag helper and the settle step.
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public OnDismissListener listener;
    public ViewDragHelper viewDragHelper;
    public int swipeDirection = 2;
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }

    public class SettleRunnable implements Runnable {
        private final View view;
        private final boolean dismiss;

        public SettleRunnable(View view, boolean dismiss) {
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else if (dismiss && listener != null) {
                listener.onDismiss(view);
            }
        }
    }
}
