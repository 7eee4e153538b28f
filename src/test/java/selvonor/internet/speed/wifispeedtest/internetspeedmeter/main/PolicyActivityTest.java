/*
 * Drives the policy screen under Robolectric. The test builds the activity, takes the WebView's
 * client from its shadow, and calls that client directly with links and a load error. It checks
 * which links the WebView keeps, which become a view intent or a toast, and that the close button
 * finishes the activity. Each check reads the started-activity queue or the latest toast right
 * after the call that should have filled it.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void showsPolicyKeepsWebLinksHandsOffOthersAndCloses() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.policy_webview);
        // The page is loaded from the app's bundled assets, so the test needs no network.
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Returning false leaves http and https links to the WebView itself, and the null check
        // that follows confirms neither started an activity.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/terms"));
        assertFalse(client.shouldOverrideUrlLoading(web, "http://example.org/"));
        assertNull(shadowOf(policy).getNextStartedActivity());
        // A mailto link is claimed with true and handed on as an ACTION_VIEW intent carrying the
        // same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@example.org"));
        Intent mail = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:privacy@example.org", mail.getDataString());
        // With checkActivities on, startActivity fails when nothing resolves the intent, so the
        // same link now takes the toast path.
        shadowOf(policy.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@example.org"));
        assertEquals(" unable to find  app in to resolve this action ", ShadowToast.getTextOfLatestToast());

        // The description string given to the error callback is exactly what the toast shows.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.org/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        policy.findViewById(R.id.btn_close).performClick();
        assertTrue(policy.isFinishing());
    }
}
