// Stand-in for Material's Snackbar (the library is not used here): make and show put the text in a
// bar at the bottom of the screen's content view and take it away after the duration.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    private final ViewGroup parent;
    private final TextView view;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new TextView(parent.getContext());
        view.setText(text);
    }

    // The content view (android.R.id.content) or else the outermost parent holds the bar.
    public static Snackbar make(View view, CharSequence text, int duration) {
        View content = view.getRootView().findViewById(android.R.id.content);
        View parent = content instanceof ViewGroup ? content : view;
        while (!(parent instanceof ViewGroup) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }

    // LENGTH_INDEFINITE (-2) stays, LENGTH_SHORT (-1) 1.5 s, LENGTH_LONG (0) 2.75 s, else milliseconds.
    public void show() {
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        } else {
            parent.addView(view);
        }
        if (duration != -2) {
            parent.postDelayed(() -> parent.removeView(view), duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }
}
