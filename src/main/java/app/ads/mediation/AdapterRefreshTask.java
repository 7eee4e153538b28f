/*
 * On each metadata change, ad metadata read from the delegate of the object returned by
 * AbstractAdViewAdapter.zzb is passed to the object returned by zza, cast to MetadataReceiver.
 */
package app.ads.mediation;

import adcallbacks.MetadataCallback;

import adsdk.MetadataReceiver;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterRefreshTask extends MetadataCallback {
    public final AbstractAdViewAdapter adapter;

    public AdapterRefreshTask(AbstractAdViewAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public final void onMetadataChanged() {
        // Nothing is forwarded unless both accessors return non-null, because each result is
        // dereferenced in the call below.
        if (!(AbstractAdViewAdapter.zzb(adapter) == null || AbstractAdViewAdapter.zza(adapter) == null)) {
            ((MetadataReceiver) AbstractAdViewAdapter.zza(adapter)).receiveMetadata(AbstractAdViewAdapter.zzb(adapter).delegate.getAdMetadata());
        }
    }
}
