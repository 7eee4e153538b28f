// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served on Maven Central), no network: a load holds a
// plain ad at once; showing it opens a full-screen dialog, and dismissing the dialog is the ad's close.
package ya;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import adevents.AdEventListener;

public class i_2 {
    public final Context context;
    public final Delegate a = new Delegate();
    public String adUnitId;
    public AdEventListener listener;

    public i_2(Context context) {
        this.context = context;
    }

    // setAdUnitId
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // setAdListener
    public void a(AdEventListener listener) {
        this.listener = listener;
    }

    // The SDK's internal ad delegate: a(request) loads, a() metadata, b() isLoaded, c() show.
    public class Delegate {
        public boolean loaded;
        public final Bundle metadata = new Bundle();

        public void a(Bundle request) {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        }

        public Bundle a() {
            return metadata;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            loaded = false;
            Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            TextView text = new TextView(context);
            text.setText("Test ad");
            dialog.setContentView(text);
            dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdClosed(); });
            dialog.show();
        }
    }
}
