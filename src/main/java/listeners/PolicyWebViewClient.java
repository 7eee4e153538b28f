/*
 * WebView client for the policy screen. Load errors appear as a short toast showing the error
 * description, and links are routed by scheme: web pages stay inside the WebView while other links
 * are sent out.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.PolicyActivity;

public class PolicyWebViewClient extends WebViewClient {

    public final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Returning false lets the WebView load http and https URLs itself; the prefix check is
        // case-sensitive, so a link starting with "HTTP:" takes the external route.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Links with other schemes are handed to an external app; with none installed a toast
        // says so.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find  app in to resolve this action ", Toast.LENGTH_SHORT).show();
        }
        // True tells the WebView not to load the URL, whether or not an app was found.
        return true;
    }
}
