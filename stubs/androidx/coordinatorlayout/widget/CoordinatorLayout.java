// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (not used from the served library, which keeps
// setWindowInsets package-private): a FrameLayout that keeps the last window insets it was given.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    private WindowInsetsCompat lastInsets;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A change is kept and laid out again; the insets are returned as given.
    public WindowInsetsCompat setWindowInsets(WindowInsetsCompat insets) {
        if (!ObjectsCompat.equals(lastInsets, insets)) {
            lastInsets = insets;
            requestLayout();
        }
        return insets;
    }
}
