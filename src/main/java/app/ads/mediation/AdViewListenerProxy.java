/*
 * Adapter listener that keeps a reference to the ad view adapter passed at construction and
 * overrides no callback methods.
 */
package app.ads.mediation;

import adcallbacks.AdapterListener;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListenerProxy implements AdapterListener {
    public final AbstractAdViewAdapter adapter;

    public AdViewListenerProxy(AbstractAdViewAdapter adapter) {
        this.adapter=adapter;
    }
}
