/*
 * Handles a loaded native ad for the exit screen. Any native ad the activity still holds is
 * destroyed, the new one is stored, the ad layout is inflated and filled through the activity, and
 * the result replaces the contents of the placeholder frame.
 */
package listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.ExitActivity;

public class ExitAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ExitActivity activity;

    public ExitAdListener(ExitActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // The previous ad is destroyed before it is replaced; otherwise every reload would leave
        // the old ad alive.
        if (ExitActivity.getNativeAd(activity) != null) {
            ExitActivity.getNativeAd(activity).destroy();
        }
        ExitActivity.setNativeAd(activity, unifiedNativeAd);
        FrameLayout mFrameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView uadView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        ExitActivity.populateNativeAdView(activity, unifiedNativeAd, uadView);
        // Clearing the old children leaves only the newest ad view in the placeholder.
        mFrameLayout.removeAllViews();
        mFrameLayout.addView(uadView);
    }
}
