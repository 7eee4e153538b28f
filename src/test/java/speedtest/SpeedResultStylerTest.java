/*
 * Feeds values through the four SpeedResultStyler gauge methods and compares the "status value"
 * strings with band tables. For each non-empty status word, it also checks that the background
 * tint is the color paired with that word. bands makes fresh views for each value so no earlier
 * result leaks into the next.
 */
package speedtest;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.util.RobotoTextView;

@RunWith(RobolectricTestRunner.class)
public class SpeedResultStylerTest {
    Context c = RuntimeEnvironment.getApplication();
    SpeedResultStyler styler = new SpeedResultStyler(c);

    // Runs one gauge method per value and returns "status value" for each (status empty when unstyled).
    List<String> bands(int kind, double... values) {
        List<String> out = new ArrayList<>();
        for (double v : values) {
            CircleProgressbar bar = new CircleProgressbar(c);
            TextView value = new TextView(c);
            RobotoTextView status = new RobotoTextView(c, null);
            if (kind == 0) styler.showSpeedResult(bar, value, v, null, status);
            if (kind == 1) styler.showJitterResult(bar, value, v, null, status);
            if (kind == 2) styler.showPacketLossResult(bar, value, v, null, status);
            if (kind == 3) styler.showPingResult(bar, value, v, null, status);
            // Advancing the main looper one second lets posted or animated updates to the value
            // and status views finish before they are read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            out.add(status.getText() + " " + value.getText());
            // An unstyled result leaves the status empty and skips the tint check.
            if (status.length() > 0) {
                assertEquals(status.getBackgroundTintList().getDefaultColor(), colorOf(status.getText().toString()));
            }
        }
        return out;
    }

    int colorOf(String word) {
        // The arrays are parallel, so words[i] pairs with ids[i], and unknown and poor share one
        // color. An unmatched word returns 0, which fails the tint check.
        int[] ids = {R.color.colorBadNetwork, R.color.colorGoodNetwork, R.color.colorSlowNetwork, R.color.colorOkNetwork,
                R.color.colorFastNetwork, R.color.colorUnknownNetwork, R.color.colorUnknownNetwork};
        int[] words = {R.string.bad, R.string.good, R.string.slow, R.string.ok, R.string.fast, R.string.unknown, R.string.poor};
        for (int i = 0; i < ids.length; i++) if (c.getString(words[i]).equals(word)) return c.getColor(ids[i]);
        return 0;
    }

    @Test
    public void speedBands() {
        // Values up to 1 stay Unknown. 3.31 prints as 3.4 and 9.99 as 10, yet 9.99 is still OK
        // while 10.0 is Fast, so bands use the raw value and only the display is rounded up. Kinds
        // 0 and 1 share this table.
        List<String> expected = List.of("Unknown 0.5", "Unknown 1", "Bad 1.5", "Good 2", "Good 3.4", "Slow 4", "OK 6", "OK 10", "Fast 10", "Fast 55.1");
        assertEquals(expected, bands(0, 0.5, 1.0, 1.5, 2.0, 3.31, 4.0, 6.0, 9.99, 10.0, 55.01));
        assertEquals(expected, bands(1, 0.5, 1.0, 1.5, 2.0, 3.31, 4.0, 6.0, 9.99, 10.0, 55.01));
    }

    @Test
    public void pingAndJitterBands() {
        // For kind 2, each upper bound is inclusive: up to 50 Fast, 70 OK, 100 Slow, 150 Good, and
        // above that Poor.
        assertEquals(List.of("Fast 49.9", "Fast 50", "OK 50.1", "OK 70", "Slow 70.1", "Slow 100", "Good 100.1", "Good 150", "Poor 150.1"),
                bands(2, 49.9, 50.0, 50.1, 70.0, 70.1, 100.0, 100.1, 150.0, 150.1));
        // Kind 3 has two bands: up to 30 Fast, above 30 Poor.
        assertEquals(List.of("Fast 29.9", "Fast 30", "Poor 30.1"), bands(3, 29.9, 30.0, 30.1));
    }
}
