/*
 * Opens the policy page, named by the policy_url string resource, in a WebView. Page handling goes
 * to PolicyWebViewClient and the close button to PolicyCloseListener; both receive this activity.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

import listeners.PolicyCloseListener;
import listeners.PolicyWebViewClient;

/**
 * Shows the policy page in a WebView with a close control.
 */
public class PolicyActivity extends AppCompatActivity {

    public WebView webView;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        webView = (WebView) findViewById(R.id.policy_webview);
        // The client is set before loadUrl so the first load already goes through it.
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.loadUrl(getString(R.string.policy_url));

        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new PolicyCloseListener(this));
    }
}
