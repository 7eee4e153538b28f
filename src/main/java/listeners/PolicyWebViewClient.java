package listeners;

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
        // Only the error description is shown; the WebView's page is left as it is.
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Returning false keeps http and https links inside the WebView; this prefix check is
        // case-sensitive.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Links with other schemes are handed to an external app
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        return true;
    }
}
