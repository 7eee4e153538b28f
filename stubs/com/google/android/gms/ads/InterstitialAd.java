// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served on Maven Central), no network: a load holds a
// plain ad at once; showing it opens a full-screen dialog, and dismissing the dialog is the ad's close.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import adevents.AdEventListener;

public class InterstitialAd {
    public final Context context;
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdEventListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    // The SDK's internal ad delegate, which the app's code calls directly.
    public class Delegate {
        public boolean loaded;
        public final Bundle metadata = new Bundle();

        public void loadAd(Bundle requestData) {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        }

        public Bundle getAdMetadata() {
            return metadata;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void show() {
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
