// Stand-in for the Google Mobile Ads SDK's internal UnifiedNativeAd implementation (not served on Maven Central):
// a plain ad holding its assets; icon = the icon image, with its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds the assets given to its constructor; getVideoController always returns null here, unlike
 * the SDK, and destroy only sets the destroyed flag.
 */
public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final String headline, body, callToAction, price, store, advertiser;
    public final Double starRating;
    public final Image icon;
    public boolean destroyed;

    public UnifiedNativeAdImpl(String headline, String body, String callToAction, Image icon, String price, String store,
            Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    @Override public String getAdvertiser() { return advertiser; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public String getHeadline() { return headline; }
    @Override public String getPrice() { return price; }
    @Override public Double getStarRating() { return starRating; }
    @Override public String getStore() { return store; }
    @Override public Object getVideoController() { return null; }
    @Override public void destroy() { destroyed = true; }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
