package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import speedserver.SpeedTestServer;

/**
 * The start command (README): Robolectric hosts the app; this starts the stand-in speed-test server,
 * points the settings at this machine, launches the launcher and prints the text it shows, one view a line.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        SpeedTestServer server = new SpeedTestServer().start(0);
        System.setProperty("speedtest.server", server.url());
        System.setProperty("speedtest.pinghost", "127.0.0.1");
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
