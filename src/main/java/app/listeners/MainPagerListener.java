/*
 * Tells the pages of the main pager when they are shown or hidden as the selection changes. It
 * remembers the last selected index so it can notify that page when it is left. Page 1 is never
 * notified either way.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

import pages.HistoryCallback;

public class MainPagerListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;
    /**
     * Starts at 1 so the first selection does not try to hide any page.
     */
    public int lastPage;

    public MainPagerListener(MainActivity activity) {
        this.activity = activity;
        lastPage = 1;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // unimplemented
    }

    @Override
    public void onPageSelected(int i) {
        // The speed test page (1) is skipped.
        if (i != 1) {
            ((HistoryCallback) activity.pagerAdapter.fragments.get(i)).onPageShown();
        }
        // Hides the page that was selected before this change, unless that page was index 1.
        if (lastPage != 1) {
            ((HistoryCallback) activity.pagerAdapter.getItem(lastPage)).onPageHidden();
        }
        // Must be updated last, because the check above still needs the old index.
        lastPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
