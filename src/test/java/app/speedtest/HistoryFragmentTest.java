/*
 * Drives MainActivity's history page end to end under Robolectric. Rows are inserted straight into
 * the History table, the activity starts offline so no speed test runs, and tabs, filter buttons
 * and list items are clicked with the main looper advanced after each click. The default time zone
 * is set to UTC before each test and restored afterwards, so saved date strings and day boundaries
 * do not depend on the machine. Helpers read back list names, texts, toasts and drawables to check
 * filtering, the detail view, sharing and reloading.
 */
package app.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import speedtest.HistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    static final long DAY = 86400000L;
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void utc() {
        // Dates are saved as text formatted in the default zone, so the zone must be fixed before
        // any row is written or read.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    // Saves a row as UploadProgressListener does, dated daysAgo days back.
    static void save(String name, String down, String up, String ping, String jitter, int daysAgo, String status) {
        SQLiteDatabase db = new HistoryDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("networkname", name);
        v.put("download", down);
        v.put("upload", up);
        v.put("ping", ping);
        v.put("jitter", jitter);
        v.put("packetloss", "WIFI");
        // DAY is a long, so daysAgo * DAY is computed in long; 31 days is 2678400000 ms, which
        // would overflow an int.
        v.put("date", DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis() - daysAgo * DAY)));
        v.put("overallstatus", status);
        db.insert("History", null, v);
        db.close();
    }

    // Starts the main screen offline (no speed test runs) and taps the tab of the given page.
    static MainActivity open(int page) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the main screen starts without a test, so the saved rows are the
        // only data shown.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, page);
        return a;
    }

    static void tab(MainActivity a, int page) {
        a.tabLayout.getChildAt(page).performClick();
        // 100 ms of looper time lets the page switch and its callbacks finish before the
        // assertions.
        idle(100);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.networkName)).getText().toString());
        }
        return out;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void click(View v, String toast) {
        v.performClick();
        idle(100);
        // Passing null skips the toast check for clicks whose toast is not asserted.
        if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyPage() {
        save("Old", "3.2", "1.5", "120", "20", 20, "Poor");
        save("Mid", "12.5", "8", "45", "35", 5, "Good");
        save("New", "5.01", "2.31", "60", "10", 0, "Awesome");
        MainActivity a = open(0);
        HistoryFragment f = (HistoryFragment) a.pagerAdapter.getItem(0);
        assertEquals("History", a.getTitle().toString());
        assertEquals("3 results", text(f.resultCountText));
        // Rows come newest first; they were saved 0, 5 and 20 days ago.
        assertEquals(List.of("New", "Mid", "Old"), names(f.historyList));
        click(f.todayButton, "All History found today");
        assertEquals(List.of("New"), names(f.historyList));
        // The pressed filter gets the slant_pressed background and the others return to
        // slant_unpressed.
        assertEquals(R.drawable.slant_pressed, shadowOf(f.todayButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.slant_unpressed, shadowOf(f.allButton.getBackground()).getCreatedFromResId());
        click(f.weekButton, "All History found for last week");
        assertEquals(List.of("New", "Mid"), names(f.historyList));
        click(f.monthButton, "All History found for last 1 month");
        assertEquals("3 results", text(f.resultCountText));
        click(f.allButton, null);

        f.historyList.getChildAt(1).performClick();
        // 3000 ms covers the switch from the list layout to the detail layout.
        idle(3000);
        assertEquals(View.GONE, f.deletelayout.getVisibility());
        assertEquals(View.VISIBLE, f.resultslayout.getVisibility());
        assertEquals(List.of("Mid", "WIFI"), List.of(text(f.uploadSpeedText), text(f.networkname)));
        assertEquals(f.adapter.items.get(1).getDate(), text(f.speedLabel));
        // ping, jitter, download and upload gauges with their bands
        assertEquals(List.of("45", "35", "12.5", "8"), List.of(text(f.downloadHeader), text(f.uploadLabel), text(f.pingLabel), text(f.downloadSpeedText)));
        // Bands for the Mid row: ping 45 is Fast, jitter 35 is Poor, download 12.5 is Fast and
        // upload 8 is OK.
        assertEquals(List.of("Fast", "Poor", "Fast", "OK"), List.of(text(f.uploadHeader), text(f.pingTitle), text(f.downloadLabel), text(f.pingSpeedText)));

        f.shareText.performClick();
        // Sharing starts a chooser, so the text is read from the intent wrapped in EXTRA_INTENT.
        Intent sent = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Ping 45ms\nJitter 35ms\nDownload 12.5Mbps\nUpload 8Mbps"));

        f.resetImage.performClick();
        idle(3000);
        assertEquals(View.GONE, f.resultslayout.getVisibility());
        assertEquals(View.VISIBLE, f.deletelayout.getVisibility());

        // A row saved while the page is shown appears only after the page is hidden and shown
        // again: the other tab still reads 3, and returning gives 4 with Newest first.
        save("Newest", "9", "3", "20", "5", 0, "Fair");
        tab(a, 1);
        assertEquals("3 results", text(f.resultCountText));
        tab(a, 0);
        assertEquals("4 results", text(f.resultCountText));
        assertEquals("Newest", names(f.historyList).get(0));
    }

    @Test
    public void dateFilterBoundaries() {
        HistoryFragment f = new HistoryFragment();
        // Days are counted by truncation: one millisecond short of a day gives 0, exactly one day
        // gives 1, and a reversed pair gives -1.
        assertEquals(0, f.elapsedUnits(new Date(0), new Date(DAY - 1), "days"));
        assertEquals(1, f.elapsedUnits(new Date(0), new Date(DAY), "days"));
        // Per these assertions, "hour" over 25 hours gives 1, and the capitalised "Days" gives 0,
        // so unit names are matched exactly.
        assertEquals(1, f.elapsedUnits(new Date(0), new Date(90000000), "hour"));
        assertEquals(0, f.elapsedUnits(new Date(0), new Date(5 * DAY), "Days"));
        assertEquals(-1, f.elapsedUnits(new Date(DAY), new Date(0), "days"));

        // Rows at 31, 30, 8 and 7 days probe both edges of the week and month filters.
        save("d31", "1", "1", "1", "1", 31, "Poor");
        save("d30", "1", "1", "1", "1", 30, "Poor");
        save("d8", "1", "1", "1", "1", 8, "Poor");
        save("d7", "1", "1", "1", "1", 7, "Poor");
        f = (HistoryFragment) open(0).pagerAdapter.getItem(0);
        // With nothing from today the filter only shows a toast: the list keeps all 4 rows, yet
        // the today button still turns pressed.
        click(f.todayButton, "No History found today");
        assertEquals("4 results", text(f.resultCountText));
        assertEquals(R.drawable.slant_pressed, shadowOf(f.todayButton.getBackground()).getCreatedFromResId());
        click(f.weekButton, null);
        // Week keeps the 7-day row but drops the 8-day one; month keeps 30 days but drops 31.
        assertEquals(List.of("d7"), names(f.historyList));
        click(f.monthButton, null);
        assertEquals(List.of("d7", "d8", "d30"), names(f.historyList));
    }
}
