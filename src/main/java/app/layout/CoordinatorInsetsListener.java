/*
 * Window insets listener that passes every inset delivery to one CoordinatorLayout and returns
 * whatever insets that layout's setWindowInsets gives back.
 */
package app.layout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorInsetsListener implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The returned insets are what the view system continues with, so any insets the layout
        // consumes are reflected downstream.
        return layout.setWindowInsets(insets);
    }
}
