// Stand-in for the Google Mobile Ads SDK's internal ad-loader builder (not served on Maven Central): the setters are
// forUnifiedNativeAd, withNativeAdOptions and withAdListener; build() builds. Like the SDK's binder calls, each may
// throw RemoteException.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public UnifiedNativeAdListenerWrapper loadedListener;
    public NativeAdOptionsParcel options;
    public AdListenerWrapper adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
        loadedListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }
}
