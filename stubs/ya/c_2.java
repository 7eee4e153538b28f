// Stand-in for the Google Mobile Ads SDK's AdLoader (not served on Maven Central), no network: a load hands a plain
// native ad (headline, body = ad unit id, call to action, advertiser; no icon, price, store or rating) to the listeners.
package ya;

import android.content.Context;

import bb.Nba;
import bb.db_2;

public class c_2 {
    public final Context context;
    public final Nba builder;

    public c_2(Context context, Nba builder) {
        this.context = context;
        this.builder = builder;
    }

    // loadAd
    public void a(d_2 request) {
        if (builder.loadedListener != null) {
            builder.loadedListener.a.onNativeAdLoaded(
                    new db_2("Test ad", builder.adUnitId, "Open", null, null, null, null, "Advertiser"));
        }
        if (builder.adListener != null) builder.adListener.a.onAdLoaded();
    }
}
