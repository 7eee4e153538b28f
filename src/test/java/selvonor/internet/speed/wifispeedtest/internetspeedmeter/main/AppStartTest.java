/*
 * Starts offline, clicks btn_start on StartActivity and expects an intent for MainActivity.
 * MainActivity is then launched with that intent. The test checks that its tab strip reads
 * History, Speed Test and Compare with only the middle tab selected, that the pager and title
 * match that tab, and that the adapter holds three pages.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startControlOpensMainScreenOnSpeedTestTab() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network, so the start screen runs as if offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets the pager and tab layout finish setting up before they are read.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        List<Boolean> selected = new ArrayList<>();
        collectTabs(tabs, titles, selected);
        assertEquals(List.of("History", "Speed Test", "Compare"), titles);
        assertEquals(List.of(false, true, false), selected);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("Speed Test", main.getTitle().toString());
        assertTrue(main.pagerAdapter.getCount() == 3);
    }

    /**
     * Walks the tab layout depth first and records each TextView's text and selected state. The
     * two lists stay aligned by index, and views that are neither TextViews nor ViewGroups are
     * skipped.
     */
    private static void collectTabs(View view, List<String> titles, List<Boolean> selected) {
        if (view instanceof TextView) {
            titles.add(((TextView) view).getText().toString());
            selected.add(view.isSelected());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), titles, selected);
            }
        }
    }
}
