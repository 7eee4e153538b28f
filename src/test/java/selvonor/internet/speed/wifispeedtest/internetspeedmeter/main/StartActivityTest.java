/*
 * Checks how the start, main, settings and exit screens react to the ad configuration file. Each
 * case resets the static StartActivity.adConfig, the AdsInitializer singleton's appId, the
 * adconfig.location property and the reported network. It then writes a config with useConfig and
 * builds StartActivity before the other screens, which is the order these assertions rely on. A
 * config whose flags are 1 must show every ad. Flags other than 1, an empty, malformed or absent
 * file, and no network must leave every ad slot empty.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;


import adsdk.AdsInitializer;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Single quotes keep the literal readable, and useConfig turns them into double quotes. Only
     * the two flags are written as ":1" (ids follow ":'"), so replace(":1", ...) rewrites just
     * those flags.
     */
    static final String CONFIG = "{'isAdmobEnable':1,'isfbEnable':1,'adMobAppID':'app-1','adMobBanner':'banner-1',"
            + "'adMobInter':'inter-1','adMobNative':'native-1','fbInter':'fb-inter-1','fbNative':'fb-native-1'}";

    // Points the remote-config stand-in at a file holding the given text.
    public static void useConfig(String json) throws Exception {
        // The path goes into the JVM-wide adconfig.location property, which is why setUp and
        // tearDown both clear it.
        File file = File.createTempFile("adconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("adconfig.location", file.getPath());
    }

    @Before
    public void setUp() {
        // adConfig is static and the singleton keeps appId, so without these resets a config read
        // by one test would carry into the next.
        StartActivity.adConfig = null;
        AdsInitializer.getInstance().appId = null;
        System.clearProperty("adconfig.location");
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network keeps the outcome independent of the host machine's
        // connectivity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        StartActivity.adConfig = null;
        System.clearProperty("adconfig.location");
    }

    @Test
    public void configuredAdsRunOnStartAndMainScreens() throws Exception {
        useConfig(CONFIG);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("app-1", AdsInitializer.getInstance().appId);
        // The Facebook placement ids come from fbInter and fbNative, and the native one shows in
        // the placeholder as "Test ad" plus a newline and the id.
        assertEquals("fb-inter-1", start.interstitialAd.getPlacementId());
        assertTrue(start.interstitialAd.isAdLoaded());
        FrameLayout placeholder = start.findViewById(R.id.fl_adplaceholder6);
        assertEquals("Test ad\nfb-native-1", ((TextView) placeholder.getChildAt(0)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdView banner = (AdView) ((FrameLayout) main.findViewById(R.id.tobBanner)).getChildAt(0);
        assertEquals("banner-1", banner.getAdUnitId());
        // A single child inside the banner means an ad was loaded into it.
        assertEquals(1, banner.getChildCount());
        assertEquals("inter-1", main.interstitialAd.adUnitId);
        assertTrue(main.interstitialAd.delegate.isLoaded());
        // Showing consumes the loaded interstitial. Dismissing its dialog and idling the main
        // looper runs the close callback, which must load a fresh one.
        main.showInterstitialAd();
        assertFalse(main.interstitialAd.delegate.isLoaded());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue("reloaded on close", main.interstitialAd.delegate.isLoaded());
    }

    @Test
    public void controlsOpenPolicyAndExitAndMainBackCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Back on the start screen opens ExitActivity without finishing, while back on the main
        // screen finishes it.
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noAdRunsWithFlagsOffEmptyConfigOrReadError() throws Exception {
        // The six inputs are: both flags 0, both flags 2, empty object, empty text, malformed
        // JSON, and no file. Only the first two start with "{'", so they parse and set appId and
        // adConfig, yet no ad runs because neither flag is 1.
        String[] configs = {CONFIG.replace(":1", ":0"), CONFIG.replace(":1", ":2"), "{}", "", "{not json", null};
        for (String json : configs) {
            // @Before runs once per test method, so each loop pass resets state by hand.
            setUp();
            if (json != null) useConfig(json);
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            boolean flagsOnly = json != null && json.startsWith("{'");
            // Passing json as the message makes a failure name the input that caused it.
            assertEquals(json, flagsOnly ? "app-1" : null, AdsInitializer.getInstance().appId);
            assertEquals(json, flagsOnly, StartActivity.adConfig != null);
            assertNull(json, start.interstitialAd);
            assertEquals(json, 0, ((FrameLayout) start.findViewById(R.id.fl_adplaceholder6)).getChildCount());
            start.findViewById(R.id.btn_start).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNull(json, main.interstitialAd);
            assertEquals(json, 0, ((FrameLayout) main.findViewById(R.id.tobBanner)).getChildCount());
            // With no interstitial present, showInterstitialAd must return without throwing.
            main.showInterstitialAd();
            assertNoNativeAd(json, Robolectric.buildActivity(SettingsActivity.class).setup().get());
            assertNoNativeAd(json, Robolectric.buildActivity(ExitActivity.class).setup().get());
        }
    }

    /**
     * The settings and exit screens use fl_adplaceholder rather than the start screen's
     * fl_adplaceholder6; zero children means no native ad was added.
     */
    private static void assertNoNativeAd(String json, Activity activity) {
        assertEquals(json, 0, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }
}
