// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (not served on Maven Central): zza = its rewarded
// listener, zzb = its interstitial.
package com.google.ads.mediation;

import ya.i_2;

public abstract class AbstractAdViewAdapter {
    public Object rewardedListener;
    public i_2 interstitialAd;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static i_2 zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitialAd;
    }
}
