/*
 * Robolectric tests of the Compare page. Rows are saved through the HistoryFragmentTest helpers,
 * and the main activity is opened on tab 2. Clicking a row's details button toggles that entry in
 * the fragment's selected list. comparePage covers the guard on the action button, the
 * side-by-side view, collapsing and comparing again, and the reset after switching tabs.
 * selectionRules covers row labels, icons, the action button's background and which two entries
 * stay selected.
 */
package app.speedtest;

import static app.speedtest.HistoryFragmentTest.click;
import static app.speedtest.HistoryFragmentTest.idle;
import static app.speedtest.HistoryFragmentTest.open;
import static app.speedtest.HistoryFragmentTest.save;
import static app.speedtest.HistoryFragmentTest.tab;
import static app.speedtest.HistoryFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultsFragmentTest {

    /**
     * Clicks the details button of the row at that position and returns it so its label can be
     * checked. Rows are counted from the top of the list; the tests expect the newest saved entry
     * to be row 0.
     */
    static TextView pick(ResultsFragment f, int row) {
        TextView details = f.resultList.getChildAt(row).findViewById(R.id.detailsButton);
        details.performClick();
        return details;
    }

    /**
     * Returns the resource id the background drawable was inflated from, read through
     * Robolectric's shadow, so it can be compared with R.drawable ids.
     */
    static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void comparePage() {
        // Because the newest entry comes first, row 0 is Gamma, row 1 is Beta and row 2 is Alpha
        // after these saves.
        save("Alpha", "20.5", "6", "40", "12", 2, "Excellent");
        save("Beta", "8", "3", "70", "31", 1, "Usual");
        save("Gamma", "8", "4.2", "55", "8", 0, "Fair");
        MainActivity a = open(2);
        assertEquals("Compare", a.getTitle().toString());
        ResultsFragment f = (ResultsFragment) a.pagerAdapter.getItem(2);
        assertEquals("3 records", text(f.countText));
        pick(f, 0);
        // With only Gamma picked, the button shows the warning and the details stay hidden.
        click(f.actionButton, "Select two entries at least");
        assertEquals(View.GONE, f.detailsScroll.getVisibility());

        pick(f, 2);
        // Two entries are already selected, so Beta is refused: its label stays add_to_compare and
        // the selection size stays 2.
        TextView beta = pick(f, 1);
        assertEquals(f.getString(R.string.add_to_compare), text(beta));
        assertEquals(2, f.selected.size());
        click(f.actionButton, null);
        idle(2000);
        assertEquals(View.VISIBLE, f.detailsScroll.getVisibility());
        assertEquals(View.GONE, f.detailsCard.getVisibility());
        // The sides follow selection order, so Gamma, picked first, is on the left.
        assertEquals(List.of("Gamma", "Alpha"), List.of(text(f.firstNetworkName), text(f.secondNetworkName)));
        assertEquals(List.of("8", "4.2", "55", "8"), List.of(text(f.firstDownloadText), text(f.firstUploadText), text(f.firstPingText), text(f.firstJitterText)));
        assertEquals("2 days ago", text(f.secondDate));
        // The expected text matches the exact spacing. Alpha wins on download, 20.5 against 8.
        assertEquals("Alpha  (" + f.selected.get(1).getDate() + ") is faster than \nGamma (" + f.selected.get(0).getDate() + " )", text(f.comparisonText));

        // Collapsing keeps the selection, so picking Alpha again deselects it, and Beta takes its
        // place next to Gamma.
        f.expandButton.performClick();
        idle(3000);
        assertEquals(View.GONE, f.detailsScroll.getVisibility());
        assertEquals(View.VISIBLE, f.detailsCard.getVisibility());
        assertEquals(f.getString(R.string.add_to_compare), text(pick(f, 2)));
        pick(f, 1);
        click(f.actionButton, null);
        idle(2000);
        // Gamma and Beta both download 8, and the page reports them as equal even though their
        // other values differ.
        assertEquals("Both networks have equal properties", text(f.comparisonText));

        save("Delta", "1", "1", "1", "1", 0, "Poor");
        // Leaving the tab and coming back reloads the count to include Delta and empties the
        // selection.
        tab(a, 1);
        tab(a, 2);
        assertEquals("4 records", text(f.countText));
        assertEquals(0, f.selected.size());
    }

    @Test
    public void selectionRules() {
        save("A", "1", "1", "1", "1", 0, "Poor");
        save("B", "2", "1", "1", "1", 0, "Poor");
        save("C", "3", "1", "1", "1", 0, "Poor");
        ResultsFragment f = (ResultsFragment) open(2).pagerAdapter.getItem(2);
        // Nothing selected gives button_bg_one, one entry gives slant_unpressed and two entries
        // give slant_pressed.
        assertEquals(R.drawable.button_bg_one, background(f.actionButton));
        TextView c = pick(f, 0);
        assertEquals(f.getString(R.string.selected), text(c));
        // A selected row loses its left compound drawable, and deselecting it brings the drawable
        // back.
        assertNull(c.getCompoundDrawables()[0]);
        assertEquals(R.drawable.slant_unpressed, background(f.actionButton));
        pick(f, 1);
        assertEquals(R.drawable.slant_pressed, background(f.actionButton));
        pick(f, 2);
        // A, the third pick, was refused, so C and B stay selected in the order they were picked.
        assertEquals(List.of("C", "B"), List.of(f.selected.get(0).getNetworkname(), f.selected.get(1).getNetworkname()));
        pick(f, 0);
        assertEquals(f.getString(R.string.add_to_compare), text(c));
        assertNotNull(c.getCompoundDrawables()[0]);
        assertEquals(R.drawable.slant_unpressed, background(f.actionButton));
        pick(f, 2);
        // Deselecting C frees a slot, so A is now accepted after B.
        assertEquals(List.of("B", "A"), List.of(f.selected.get(0).getNetworkname(), f.selected.get(1).getNetworkname()));
    }
}
