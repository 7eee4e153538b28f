// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (not served on Maven Central): zza = its rewarded
// listener, zzb = its interstitial.
package com.google.ads.mediation;

import com.google.android.gms.ads.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public Object rewardedListener;
    public InterstitialAd interstitialAd;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static InterstitialAd zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitialAd;
    }
}
