/*
 * Gives each of the six status words its own row in HistoryAdapter and ComparisonAdapter and
 * checks the bound status view. The view must show the word with the tint paired with it in TINTS,
 * and the text color is checked against white. bind creates and binds one holder per position
 * under a plain FrameLayout, so each row is checked on its own.
 */
package speedtest.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.SpeedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

@RunWith(RobolectricTestRunner.class)
public class StatusTintTest {
    /**
     * WORDS and TINTS are parallel; index i pairs a status word with its color.
     */
    static final String[] WORDS = {"Poor", "Usual", "Fair", "Good", "Excellent", "Awesome"};
    static final int[] TINTS = {R.color.Red, R.color.dark_blue_variant, R.color.Yellow, R.color.Orange, R.color.PingExcellent, R.color.Green};

    // Binds one row per status word and returns each row's status view.
    static List<TextView> bind(RecyclerView.Adapter adapter) {
        Context c = RuntimeEnvironment.getApplication();
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < WORDS.length; i++) {
            // A new holder per position keeps state left by one bind from carrying into the next.
            RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(c), 0);
            adapter.onBindViewHolder(h, i);
            out.add(h.itemView.findViewById(R.id.resultStatus));
        }
        return out;
    }

    @Test
    public void eachStatusWordGetsItsTint() {
        Context c = RuntimeEnvironment.getApplication();
        List<SpeedResult> rows = new ArrayList<>();
        for (String w : WORDS) {
            SpeedResult r = new SpeedResult();
            r.setNetworkname("net");
            r.setOverallstatus(w);
            // The unparseable date shows that binding must not fail on a date it cannot read.
            r.setDate("not a date");
            rows.add(r);
        }
        List<TextView> history = bind(new HistoryAdapter(c, rows, null));
        ComparisonAdapter comparison = new ComparisonAdapter(c, rows);
        List<TextView> compare = bind(comparison);
        int white = c.getColor(R.color.white);
        for (int i = 0; i < WORDS.length; i++) {
            int tint = c.getColor(TINTS[i]);
            assertEquals(WORDS[i], history.get(i).getText().toString());
            assertEquals(WORDS[i], tint, history.get(i).getBackgroundTintList().getDefaultColor());
            // History rows use white text for every word, while for comparison rows only the
            // "Fair" row, index 2, is checked for white.
            assertEquals(WORDS[i], white, history.get(i).getCurrentTextColor());
            assertEquals(WORDS[i], tint, compare.get(i).getBackgroundTintList().getDefaultColor());
        }
        assertEquals(white, compare.get(2).getCurrentTextColor());
    }
}
