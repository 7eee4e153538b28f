/*
 * Exercises the SpeedCheck notification service against a local SpeedTestServer, started once per
 * class on a free port. The first test follows the settings switch: the switch emits start and
 * stop intents, and the test hands them to a ServiceController. It then polls notification 1247
 * until real figures appear and, after stopping, checks that the figures stop changing. The second
 * test points speedtest.server at a closed port and calls the service and its listeners directly
 * to check command filtering and megabit text. The state the tests inspect is the "MyPref"
 * isRunning flag, notification 1247 and the service's downloadSpeed and uploadSpeed fields.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;
import java.math.BigDecimal;
import java.net.ServerSocket;
import listeners.DownloadSpeedListener;
import listeners.UploadSpeedListener;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;
import speedserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedCheckTest {
    private static SpeedTestServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SpeedTestServer().start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void clearSetting() {
        // The property is JVM-wide, so clearing it keeps one test's server address from reaching
        // the other.
        System.clearProperty("speedtest.server");
    }

    @Test
    public void settingsSwitchRunsAndStopsTheSpeedNotification() throws Exception {
        System.setProperty("speedtest.server", server.url());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch toggle = settings.findViewById(R.id.service_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Robolectric only records the intent the switch starts, so the test delivers it to the
        // controller itself; commandType 1 starts the service and 2 stops it.
        Intent start = shadowOf(settings).getNextStartedService();
        assertEquals(1, start.getIntExtra("commandType", 0));

        ServiceController<SpeedCheck> controller = Robolectric.buildService(SpeedCheck.class, start).create().startCommand(0, 1);
        SpeedCheck service = controller.get();
        assertEquals("Starting notification", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", shadowOf(notifications).getNotification(1247).getChannelId());
        assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("isRunning", false));

        // Measurements finish on other threads. The loop polls every 100 ms for up to 8 seconds
        // until both views read a positive "<n> Mbps".
        long end = System.currentTimeMillis() + 8000;
        String down = "", up = "";
        while (!(measured(down) && measured(up)) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Reading while holding the service's monitor keeps a writer that locks the same
            // object from changing the notification midway.
            synchronized (service) {
                Notification shown = shadowOf(notifications).getNotification(1247);
                down = text(shown, R.id.status_bar_download);
                up = text(shown, R.id.status_bar_upload);
                // The small icon must be a bitmap icon on every polled update, not just the first.
                assertEquals(Icon.TYPE_BITMAP, shown.getSmallIcon().getType());
            }
        }
        assertTrue(down + " / " + up, measured(down) && measured(up));

        toggle.performClick();
        Intent stop = shadowOf(settings).getNextStartedService();
        assertEquals(2, stop.getIntExtra("commandType", 0));
        controller.withIntent(stop).startCommand(0, 2);
        assertEquals("Stopping notification", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("MyPref", 0).getBoolean("isRunning", true));
        // After stop, the notification is gone and the service has stopped itself.
        assertNull(shadowOf(notifications).getNotification(1247));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The fields are sampled after a 300 ms settle and must be unchanged 1.2 seconds later, so
        // no measurement keeps writing once stopped.
        Thread.sleep(300);
        synchronized (service) {
            down = service.downloadSpeed;
            up = service.uploadSpeed;
        }
        Thread.sleep(1200);
        synchronized (service) {
            assertEquals(down, service.downloadSpeed);
            assertEquals(up, service.uploadSpeed);
        }
        assertNull(shadowOf(notifications).getNotification(1247));
    }

    @Test
    public void onlyCommandOneStartsOnceAndListenersPostMegabits() throws Exception {
        // Opening and closing a ServerSocket leaves a port with nothing listening, so connections
        // are refused instead of producing figures that would replace the ones the listeners set
        // below.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("speedtest.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        ServiceController<SpeedCheck> controller = Robolectric.buildService(SpeedCheck.class).create();
        SpeedCheck service = controller.get();
        // An intent with no commandType and one with commandType 3 are both ignored: no toast, no
        // notification, and running stays false.
        controller.withIntent(new Intent()).startCommand(0, 1);
        controller.withIntent(new Intent().putExtra("commandType", 3)).startCommand(0, 2);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(service.running);

        // A second start command only shows "Notification running in background": two toasts in
        // total and still one notification.
        controller.withIntent(new Intent().putExtra("commandType", 1)).startCommand(0, 3);
        controller.withIntent(new Intent().putExtra("commandType", 1)).startCommand(0, 4);
        assertEquals("Notification running in background", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, shadowOf(notifications).size());
        assertTrue(service.running);

        // The expected text fits rounding up to one decimal place and dropping a trailing ".0".
        // For example, 12,340,001 bit/s is 12.340001 Mbps, which shows as "12.4", and 999,999
        // bit/s shows as "1".
        new DownloadSpeedListener(service).onReport(report(12_340_001));
        new UploadSpeedListener(service).onCompletion(report(999_999));
        assertEquals("12.4", service.downloadSpeed);
        assertEquals("1", service.uploadSpeed);
        Notification shown = shadowOf(notifications).getNotification(1247);
        assertEquals("12.4 Mbps", text(shown, R.id.status_bar_download));
        assertEquals("1 Mbps", text(shown, R.id.status_bar_upload));
        // An upload report changes only the upload field; download keeps its 12.4.
        new UploadSpeedListener(service).onReport(report(30_000_000));
        assertEquals("30", service.uploadSpeed);
        assertEquals("12.4", service.downloadSpeed);
        // The stop command ends the service before the test returns.
        controller.withIntent(new Intent().putExtra("commandType", 2)).startCommand(0, 5);
    }

    private static boolean measured(String text) {
        return text.matches("[0-9.]+ Mbps") && Double.parseDouble(text.replace(" Mbps", "")) > 0;
    }

    /**
     * The rate goes in twice, as octets per second (bits divided by 8) and as bits per second; the
     * other fields are fixed.
     */
    private static SpeedTestReport report(long bitsPerSecond) {
        BigDecimal bits = BigDecimal.valueOf(bitsPerSecond);
        return new SpeedTestReport(SpeedTestMode.DOWNLOAD, 100f, 0, 1, 0, 0, bits.divide(BigDecimal.valueOf(8)), bits, 1);
    }

    /**
     * The RemoteViews are inflated into a throwaway FrameLayout to read a TextView's text as the
     * notification would show it.
     */
    private String text(Notification notification, int id) {
        return ((TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(id)).getText().toString();
    }
}
