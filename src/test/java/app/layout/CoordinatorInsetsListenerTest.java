/*
 * Checks that CoordinatorInsetsListener passes window insets straight to the CoordinatorLayout it
 * wraps and returns whatever that layout answers. The layout is subclassed to record the insets it
 * is given and to reply with different ones, so input and answer can be told apart.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorInsetsListenerTest {

    @Test
    public void handsInsetsToItsLayoutAndReturnsItsAnswer() {
        WindowInsetsCompat[] given = new WindowInsetsCompat[1];
        WindowInsetsCompat answer = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        // The answer 1, 2, 3, 4 differs on every side from the dispatched 0, 24, 0, 48, so the
        // result can only match it if the layout's reply was returned.
        CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication(), null) {
            @Override
            public WindowInsetsCompat setWindowInsets(WindowInsetsCompat insets) {
                given[0] = insets;
                return answer;
            }
        };
        ViewCompat.setOnApplyWindowInsetsListener(layout, new CoordinatorInsetsListener(layout));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build();
        // The platform call: core 1.3.0's ViewCompat.dispatchApplyWindowInsets hands back its argument.
        WindowInsetsCompat result = WindowInsetsCompat.toWindowInsetsCompat(layout.dispatchApplyWindowInsets(insets.toWindowInsets()));
        // The layout must see the dispatched insets unchanged, and the dispatch must return the
        // layout's answer instead of its input.
        assertEquals(Insets.of(0, 24, 0, 48), given[0].getSystemWindowInsets());
        assertEquals(Insets.of(1, 2, 3, 4), result.getSystemWindowInsets());
    }
}
