/*
 * When a small native ad finishes loading on the settings screen, this listener swaps it in. It
 * destroys any ad the activity still holds, stores the new one, and inflates a fresh ad view. It
 * then fills that view with the ad and shows it in the placeholder frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final SettingsActivity activity;

    public NativeAdLoadedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroying the old ad before replacing it frees its resources. Otherwise the only
        // reference to it would be lost.
        if (SettingsActivity.getNativeAd(activity) != null) {
            SettingsActivity.getNativeAd(activity).destroy();
        }
        SettingsActivity.setNativeAd(activity, unifiedNativeAd);
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // The view is inflated without a parent; it joins the placeholder only after being filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
        SettingsActivity.showNativeAd(activity, unifiedNativeAd, adView);
        // Clearing the frame first keeps only the newest ad on screen.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
