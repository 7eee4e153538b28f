// Stand-in for the Google Mobile Ads SDK's internal wrapper of an AdListener (not served on Maven Central).
package com.google.android.gms.internal.ads;

import adevents.AdEventListener;

public class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}
