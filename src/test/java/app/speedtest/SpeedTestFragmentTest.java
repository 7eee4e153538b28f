/*
 * Robolectric tests of the speed test page, run against a local SpeedTestServer that is started
 * once for the whole class. Before each test, system properties name that server and a loopback
 * ping host, and the active network is cleared; the properties are removed after each test. The
 * tests cover a full run that saves a row to HistoryDatabase followed by a retest over mobile, the
 * ping output parser reached by reflection into PingTask, the status bands, network detection, and
 * sharing with a storage permission request.
 */
package app.speedtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import model.SpeedResult;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.services.SpeedCheck;
import speedserver.SpeedTestServer;
import speedtest.HistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    private static SpeedTestServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the operating system choose a free port; url() then gives the address
        // actually bound.
        server = new SpeedTestServer().start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        System.setProperty("speedtest.server", server.url());
        System.setProperty("speedtest.pinghost", "127.0.0.1");
        // Each test starts offline and sets up its own connection before or after launching.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @After
    public void clearSettings() {
        // System properties belong to the whole JVM, so clearing them keeps them out of other test
        // classes.
        System.clearProperty("speedtest.server");
        System.clearProperty("speedtest.pinghost");
    }

    @Test
    public void openingThePageMeasuresAndSavesTheResultAndRetestRunsAgain() {
        // Wi-Fi is set before launch so the run started by opening the page already sees TestNet.
        wifi("TestNet");
        SpeedTestFragment f = launch();
        main.interstitialAd = new com.google.android.gms.ads.InterstitialAd(main);
        // At the end of the run the test expects this interstitial's delegate to no longer report
        // itself loaded.
        main.requestInterstitialAd();
        // The isTestRunning flag in MyPref is expected to be true right after launch and false
        // once the result is saved.
        assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("isTestRunning", false));
        assertEquals("TestNet", f.networkNameView.getText().toString());

        // Blocks until the database holds one row, so the view checks below read finished values.
        SpeedResult r = waitForRows(f, 1).get(0);
        assertEquals("TestNet", r.getNetworkname());
        // For a Wi-Fi run the packetloss field is expected to hold the connection label "Wi-Fi".
        assertEquals("Wi-Fi", r.getPacketloss());
        assertTrue(r.getDate().length() > 0);
        assertEquals(f.pingStatusView.getText().toString(), r.getOverallstatus());
        assertEquals(r.getPing(), f.pingValueView.getText().toString());
        assertEquals(r.getJitter(), f.jitterValueView.getText().toString());
        assertEquals(r.getDownload(), f.downloadLabelView.getText().toString());
        assertEquals(r.getUpload(), f.uploadValueView.getText().toString());
        assertTrue(Double.parseDouble(r.getPing()) >= 0 && Double.parseDouble(r.getJitter()) >= 0);
        assertTrue(Double.parseDouble(r.getDownload()) > 0 && Double.parseDouble(r.getUpload()) > 0);
        assertEquals(View.VISIBLE, f.downloadSpeedView.getVisibility());
        assertEquals(View.VISIBLE, f.uploadStatusView.getVisibility());
        assertEquals(View.VISIBLE, f.jitterStatusView.getVisibility());
        assertFalse(app.getSharedPreferences("MyPref", 0).getBoolean("isTestRunning", true));
        // The first run is expected to have started SpeedCheck with commandType 1. The retest
        // below must start no service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SpeedCheck.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra("commandType", 0));
        assertFalse("interstitial shown after the test", main.interstitialAd.delegate.isLoaded());

        // The connection switches to mobile before the retest. get(0) is the retest row because
        // history lists the newest entry first.
        connect(ConnectivityManager.TYPE_MOBILE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        f.startButton.performClick();
        r = waitForRows(f, 2).get(0);
        assertEquals("Carrier", r.getNetworkname());
        assertTrue(r.getPacketloss().startsWith("Mobile network type: "));
        assertTrue(Double.parseDouble(r.getDownload()) > 0 && r.getOverallstatus() != null);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pingSummaryGivesPingAndJitterUnlessAllProbesAreLost() throws Exception {
        SpeedTestFragment f = launch();
        // PingTask is a private inner class, so reflection reaches its constructor, which takes
        // the outer fragment, and its two methods by their erased signatures, Object and Object[].
        Constructor<?> task = Class.forName("app.speedtest.SpeedTestFragment$PingTask").getDeclaredConstructor(SpeedTestFragment.class);
        task.setAccessible(true);
        Method post = task.getDeclaringClass().getMethod("onPostExecute", Object.class);
        post.setAccessible(true);
        Method run = task.getDeclaringClass().getMethod("doInBackground", Object[].class);
        run.setAccessible(true);
        CharSequence before = f.pingStatusView.getText();

        // Output with 100% loss has no rtt line, so it must change neither the result nor the
        // label.
        post.invoke(task.newInstance(f), "PING 10.0.0.9\n\n--- 10.0.0.9 ping statistics ---\n4 packets transmitted, 0 received, 100% packet loss, time 3060ms\n\n");
        // An interrupted ping and an error message give output without a summary: nothing is parsed.
        Thread.currentThread().interrupt();
        // The interrupt flag is set before the ping runs. Because Thread.interrupted() clears the
        // flag and then reports false, the run itself must have consumed it, and no interrupt
        // leaks into later steps.
        Object interrupted = run.invoke(task.newInstance(f), (Object) new Object[]{"127.0.0.1"});
        assertFalse(Thread.interrupted());
        post.invoke(task.newInstance(f), interrupted);
        post.invoke(task.newInstance(f), "PING 10.0.0.9 56(84) bytes of data.\nping: sendmsg: Network is unreachable\n");
        // None of the three summary-less outputs above set ping, status or label.
        assertNull(f.result.getPing());
        assertNull(f.result.getOverallstatus());
        assertEquals(before, f.pingStatusView.getText());

        // From the rtt line min/avg/max/mdev = 10.1/12.3/15.0/1.9, the ping takes avg, 12.3, and
        // the jitter takes mdev, 1.9.
        post.invoke(task.newInstance(f), "PING 10.0.0.9 56(84) bytes of data.\n64 bytes from 10.0.0.9: icmp_seq=1 ttl=64 time=12.3 ms\n\n"
                + "--- 10.0.0.9 ping statistics ---\n4 packets transmitted, 4 received, 0% packet loss, time 3004ms\n"
                + "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.9 ms\n");
        assertEquals("12.3", f.result.getPing());
        assertEquals("1.9", f.result.getJitter());
        // 12.3 is at least 10, so it falls in the Poor band tested below. Jitter 1.9 lies between
        // 1.01 and 1.99, so it reads Fair.
        assertEquals("Poor", f.pingStatusView.getText().toString());
        assertEquals("Poor", f.result.getOverallstatus());
        // The value and jitter labels update after a delay, so the main looper is advanced 2.5 s
        // of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("12.3", f.pingValueView.getText().toString());
        assertEquals("Fair", f.jitterStatusView.getText().toString());
    }

    @Test
    public void statusMethodsPickBandsAndLeaveTheEdgesUnchanged() {
        SpeedTestFragment f = launch();
        // The ping and jitter bands are: 1 gives Awesome, above 1 to 1.99 Fair, 2 to 3.99
        // Excellent, 4 to 5.99 Usual, 6 to 9.99 Good, and 10 Poor. Each call also sets the overall
        // status from the ping value.
        double[] ping = {1, 1.01, 1.99, 2, 3.99, 4, 5.99, 6, 9.99, 10};
        String[] words = {"Awesome", "Fair", "Fair", "Excellent", "Excellent", "Usual", "Usual", "Good", "Good", "Poor"};
        for (int i = 0; i < ping.length; i++) {
            f.updatePingStatus(f.pingProgress, f.pingValueView, ping[i]);
            assertEquals(words[i], f.pingStatusView.getText().toString());
            assertEquals(words[i], f.result.getOverallstatus());
            f.updateJitterStatus(f.jitterProgress, f.jitterValueView, ping[i]);
            assertEquals(words[i], f.jitterStatusView.getText().toString());
        }
        String fast = app.getString(R.string.super_fast);
        // 30.1 gives super fast. Exactly 30 keeps the label already shown: it reads Poor after
        // 29.9 and stays super fast after 30.1.
        double[] up = {29.9, 30, 30.1, 30};
        String[] upWords = {"Poor", "Poor", fast, fast};
        for (int i = 0; i < up.length; i++) {
            f.updateUploadStatus(f.uploadProgress, f.uploadValueView, up[i]);
            assertEquals(upWords[i], f.uploadStatusView.getText().toString());
        }
        // Values above 50 give Good, above 70 Usual, above 100 Excellent and above 150 super fast.
        // At 50, 70, 100 and 150 exactly, the label stays the one left by the value just before.
        double[] down = {49.9, 50, 50.1, 70, 70.1, 100, 100.1, 149.9, 150, 150.1};
        String[] downWords = {"Poor", "Poor", "Good", "Good", "Usual", "Usual", "Excellent", "Excellent", "Excellent", fast};
        for (int i = 0; i < down.length; i++) {
            f.updateDownloadStatus(f.downloadProgress, f.downloadLabelView, down[i]);
            assertEquals(downWords[i], f.downloadSpeedView.getText().toString());
        }
    }

    @Test
    public void networkNameFollowsTheActiveConnection() {
        SpeedTestFragment f = launch();
        // Launching with no network leaves isConnected false and shows the Offline toast.
        assertFalse(f.isConnected);
        assertEquals("You are Offline", ShadowToast.getTextOfLatestToast());

        // Each connection change is picked up on the next getNetworkName call. networkType is
        // expected to be 1 for Wi-Fi, 2 for mobile and 3 for Ethernet.
        wifi("HomeNet");
        assertEquals("HomeNet", f.getNetworkName());
        assertEquals(1, f.networkType);
        assertEquals("Wi-Fi", f.networkTypeView.getText().toString());

        connect(ConnectivityManager.TYPE_MOBILE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        assertEquals("Carrier", f.getNetworkName());
        assertEquals(2, f.networkType);
        assertTrue(f.networkTypeView.getText().toString().startsWith("Mobile network type: "));

        connect(ConnectivityManager.TYPE_ETHERNET);
        // Ethernet gives no name to check; the call is made for its effect on networkType,
        // isConnected and the type label.
        f.getNetworkName();
        assertEquals(3, f.networkType);
        assertTrue(f.isConnected);
        assertTrue(f.networkTypeView.getText().toString().startsWith("Ethernet type: "));

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        // Offline, the returned name is "You are offline" in lower case, while the toast reads
        // "You are Offline".
        assertEquals("You are offline", f.getNetworkName());
        assertFalse(f.isConnected);
        assertEquals("You are Offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksForStoragePermissionsThroughTheFragment() {
        SpeedTestFragment f = launch();
        // The result is filled in by hand so the shared text has known values.
        f.result.setPing("5");
        f.result.setJitter("1");
        f.result.setDownload("80");
        f.result.setUpload("20");

        // Without the permission, a click shows the rationale text in the activity window and asks
        // the activity for both storage permissions.
        f.shareButton.performClick();
        assertTrue(shown("Please request permission to take screen shot of speed test result."));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(storage, request.requestedPermissions);

        // A denial while a rationale should be shown brings up the denial dialog, whose positive
        // button requests the permissions again with the same request code.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        main.onRequestPermissionsResult(request.requestCode, storage, new int[]{-1, -1});
        assertTrue(shown("Permission Denied, You cannot access location data and camera."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(request.requestCode, shadowOf(main).getLastRequestedPermission().requestCode);

        // Once the permissions are granted, the click opens a chooser, and the text it wraps
        // starts with the four values and their units.
        shadowOf(app).grantPermissions(storage);
        f.shareButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ping 5ms\nJitter 1ms\nDownload 80Mbps\nUpload 20Mbps\n"));
    }

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper lets the
     * pager attach its fragments; index 1 is the Speed Test tab.
     */
    private SpeedTestFragment launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SpeedTestFragment) main.pagerAdapter.fragments.get(1);
    }

    private void connect(int type) {
        // A connected, available network of the given type with LTE as its subtype. Only the type
        // varies between callers.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Sets the active network to Wi-Fi and gives WifiManager connection info with this SSID.
     */
    private void wifi(String ssid) {
        connect(ConnectivityManager.TYPE_WIFI);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /**
     * Polls for up to 20 s of wall time. Each pass advances the main looper by 100 ms of virtual
     * time, then sleeps 20 ms so the measuring threads can progress, and reopens HistoryDatabase
     * to reload the history. The final check is exact, so extra rows fail as well.
     */
    private List<SpeedResult> waitForRows(SpeedTestFragment f, int rows) {
        long end = System.currentTimeMillis() + 20000;
        List<SpeedResult> saved = new HistoryDatabase(app).loadHistory();
        while (saved.size() < rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep turns into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
            saved = new HistoryDatabase(app).loadHistory();
        }
        assertEquals(rows, saved.size());
        return saved;
    }

    /**
     * True when any TextView in the activity window shows exactly this text; used to find dialog
     * messages.
     */
    private boolean shown(String text) {
        return find(main.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        // contentEquals compares characters only, so styled text still matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
