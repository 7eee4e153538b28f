/*
 * Hosts a three-page ViewPager of history, speed test and compare fragments, with a tab strip and
 * optional ads. onCreate loads ads only when StartActivity.adConfig exists and its AdMob flag is
 * 1; otherwise interstitialAd stays null and the ad methods below do nothing. The adapter's
 * fragment and title lists are filled in matching order before the adapter is attached. The two
 * header buttons then get listeners that each receive this activity.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.adClass.MyApplication;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;

import app.speedtest.HistoryFragment;
import app.speedtest.ResultsFragment;
import app.speedtest.SpeedTestFragment;

import java.util.ArrayList;
import java.util.List;

import listeners.MainInterstitialListener;
import app.listeners.MainPagerListener;
import app.listeners.SettingsClickListener;
import app.listeners.TestDefinitionClickListener;
import app.listeners.TitleUpdatePageListener;

import speedtest.StatusPrefs;

public class MainActivity extends AppCompatActivity {


    public StatusPrefs preferences;

    public InterstitialAd interstitialAd;
    public ImageView leftButton, rightButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Built when the field is initialised, before onCreate runs, with a reference to this
     * activity; onCreate installs it as the pager's single set listener.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new MainPagerListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout topLayout = findViewById(R.id.tobBanner);
        if (StartActivity.adConfig != null) {
            if (StartActivity.adConfig.getIsAdmobEnable() == 1) {
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(StartActivity.adConfig.getAdMobInter());
                interstitialAd.setAdListener(new MainInterstitialListener(this));
                // The first interstitial is requested at once, so one may already be loaded by the
                // time showInterstitialAd is called.
                requestInterstitialAd();
                MyApplication.loadBannerAd(MainActivity.this, topLayout, StartActivity.adConfig.getAdMobBanner());
            }
        }

        preferences = new StatusPrefs(this);
        leftButton = (ImageView) findViewById(R.id.speed_test_history);
        rightButton = (ImageView) findViewById(R.id.speed_test_settings);

        // Cleared each time this activity is created, so a running flag stored earlier does not
        // carry over.
        preferences.setTestRunning(false);


        viewPager = (ViewPager) findViewById(R.id.viewpager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Add order fixes the page indices: 0 History, 1 Speed Test, 2 Compare. Each title must be
        // added at the same position as its fragment.
        pagerAdapter.fragments.add(new HistoryFragment());
        pagerAdapter.titles.add("History");
        pagerAdapter.fragments.add(new SpeedTestFragment());
        pagerAdapter.titles.add("Speed Test");
        pagerAdapter.fragments.add(new ResultsFragment());
        pagerAdapter.titles.add("Compare");

        viewPager.addOnPageChangeListener(new TitleUpdatePageListener(this));
        viewPager.setAdapter(pagerAdapter);
        // Opens on index 1, the Speed Test page.
        viewPager.setCurrentItem(1);
        // With three pages, a limit of 2 keeps every fragment created even from an end page; on
        // page 0, pages 1 and 2 both stay alive.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager keeps this single set listener apart from the list used by
        // addOnPageChangeListener, so MainPagerListener and TitleUpdatePageListener both get page
        // events.
        viewPager.setOnPageChangeListener(pageChangeListener);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Tab labels come from the adapter's getPageTitle, so they follow the titles list.
        tabLayout.setupWithViewPager(viewPager);

        // The left button, found by the history id, gets SettingsClickListener; the right one,
        // found by the settings id, gets TestDefinitionClickListener.
        leftButton.setOnClickListener(new SettingsClickListener(this));
        rightButton.setOnClickListener(new TestDefinitionClickListener(this));
    }

    // Requests a new interstitial for the given activity, if one was set up.
    public static void loadInterstitialAd(MainActivity activity) {
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Each call builds a fresh request; the ad unit id and listener were already set in
            // onCreate.
            interstitialAd.delegate.loadAd(adRequest.data);
        }
    }

    /**
     * Makes the same request as loadInterstitialAd, but on this instance.
     */
    public final void requestInterstitialAd() {

        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.delegate.loadAd(adRequest.data);
        }
    }

    /**
     * Does nothing unless interstitialAd is set and its delegate reports a loaded ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd.delegate.isLoaded()) {
                interstitialAd.delegate.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // The default handling finishes the activity.
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    /**
     * The page count comes from fragments alone; getItem(index) throws IndexOutOfBoundsException for an
     * index outside 0..size-1.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept parallel with titles: getPageTitle(i) reads titles.get(i), so a page with no title
         * at its index throws IndexOutOfBoundsException.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles.get(index);
        }
    }
}
