// Stand-in for the Google Mobile Ads SDK's AdLoader (not served on Maven Central), no network: a load hands a plain
// native ad (headline, body = ad unit id, call to action, advertiser; no icon, price, store or rating) to the listeners.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

public class AdLoader {
    public final Context context;
    public final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        if (builder.loadedListener != null) {
            builder.loadedListener.listener.onUnifiedNativeAdLoaded(
                    new UnifiedNativeAdImpl("Test ad", builder.adUnitId, "Open", null, null, null, null, "Advertiser"));
        }
        if (builder.adListener != null) builder.adListener.listener.onAdLoaded();
    }
}
