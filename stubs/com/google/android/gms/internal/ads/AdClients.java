// Stand-in for the Google Mobile Ads SDK's internal client factory (not served on Maven Central):
// instance.factory.newAdLoaderBuilder(context, id, adapterCreator) is the body of new AdLoader.Builder(context, id).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdClients {
    public static final AdClients instance = new AdClients();
    public final AdClients factory = this;

    public AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        return new AdLoaderBuilder(context, adUnitId);
    }
}
