package app.layout;

import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorInsetsListener implements InsetsListener {
    public final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        // Every insets change is passed to the coordinator layout, and its result is returned
        // unchanged.
        return layout.a(insets);
    }
}
