/*
 * Changes the main activity's title to match the selected pager page: 0 is History, 1 is Speed
 * Test, 2 is Compare. Scroll callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

public class TitleUpdatePageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public TitleUpdatePageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // unimplemented
    }

    @Override
    public void onPageSelected(int i) {
        // Any other index leaves the current title unchanged.
        if (i == 0) {
            activity.setTitle("History");
        } else if (i == 1) {
            activity.setTitle("Speed Test");
        } else if (i == 2) {
            activity.setTitle("Compare");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // unimplemented
    }
}
