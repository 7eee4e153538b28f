// Stand-in for the Facebook Audience Network SDK's NativeAd (not served on Maven Central), no network: a load holds
// a plain ad at once and tells the listener.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public String getAdHeadline() {
        return loaded ? "Test ad" : null;
    }
}
