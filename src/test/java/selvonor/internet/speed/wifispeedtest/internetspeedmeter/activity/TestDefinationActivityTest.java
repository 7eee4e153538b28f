/*
 * Launches TestDefinationActivity, checks that its content shows some non-empty text, and checks
 * that clicking settings_back finishes it.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

@RunWith(RobolectricTestRunner.class)
public class TestDefinationActivityTest {

    @Test
    public void showsTextAndBackArrowCloses() {
        TestDefinationActivity screen = Robolectric.buildActivity(TestDefinationActivity.class).setup().get();
        assertTrue(hasText(screen.findViewById(android.R.id.content)));
        // Checked first so the later isFinishing result is known to come from the click.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.settings_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search that returns on the first TextView with text. Buttons count too because
     * they are TextViews. A TextView with no text yields false without being searched further.
     */
    private static boolean hasText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
