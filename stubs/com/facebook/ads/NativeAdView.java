// Stand-in for the Facebook Audience Network SDK's NativeAdView template (not served on Maven Central): render gives a
// plain view with the ad's headline and placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdHeadline() + "\n" + nativeAd.getPlacementId());
        return view;
    }
}
