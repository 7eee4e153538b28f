/*
 * Checks under Robolectric what a UrlTabsConnection does once it is bound to a browser's tabs
 * service stub: it warms up, opens a session, preloads the url and, when launch is set, starts a
 * VIEW intent aimed at the browser. bind wires the shadow application so that binding to the test
 * component hands back the stub. It then idles the main looper so the connection callbacks have
 * run before the assertions read what the stub recorded.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IInterface;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import browser.TabsService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.ContextHolder;
import web.UrlTabsConnection;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsConnectionTest {
    private static final String URL = "https://example.org/page";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName browserName = new ComponentName("org.example.browser", "org.example.browser.TabsService");

    private void bind(TabsService.Stub browser, boolean launch) {
        // The connection starts the browser from ContextHolder.context, so this must point at the
        // test application before binding.
        ContextHolder.context = app;
        shadowOf(app).setComponentNameAndServiceForBindService(browserName, browser);
        app.bindService(new Intent().setComponent(browserName), new UrlTabsConnection(URL, launch), Context.BIND_AUTO_CREATE);
        // Service connection callbacks are posted to the main looper; without idling, the stub
        // would not have recorded anything yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void warmsUpOpensASessionPreloadsAndLaunchesInTheBrowser() {
        TabsService.Stub browser = new TabsService.Stub();
        bind(browser, true);
        // Expects exactly one warm-up call, made with the argument 0.
        assertEquals(Collections.singletonList(0L), browser.warmups);
        assertEquals(1, browser.sessions.size());
        assertEquals(Collections.singletonList(Uri.parse(URL)), browser.mayLaunchUrls);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("org.example.browser", intent.getPackage());
        assertEquals(Uri.parse(URL), intent.getData());
        // The session binder carried by the intent must be the same callback the browser received
        // in newSession, which links the opened tab to that session.
        assertSame(browser.sessions.get(0), intent.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        // NEW_TASK is required because the intent is started from an application context rather
        // than an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutLaunchOrWithoutASessionNothingIsOpened() {
        TabsService.Stub browser = new TabsService.Stub();
        bind(browser, false);
        assertEquals(1, browser.mayLaunchUrls.size());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A browser that refuses the session is still warmed up, but no mayLaunchUrl call and no
        // launch follow, even though launch is set.
        TabsService.Stub refusing = new TabsService.Stub() {
            @Override
            public boolean newSession(IInterface callback) {
                return false;
            }
        };
        bind(refusing, true);
        assertEquals(1, refusing.warmups.size());
        assertEquals(0, refusing.mayLaunchUrls.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
