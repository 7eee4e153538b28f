// Stand-in for the Google Mobile Ads SDK's internal ad-loader builder (not served on Maven Central): the a(...)
// overloads are forUnifiedNativeAd, withNativeAdOptions and withAdListener; ba() builds.
package bb;

import android.content.Context;

public class Nba {
    public final Context context;
    public final String adUnitId;
    public mb_2 loadedListener;
    public X_2 options;
    public jba adListener;

    public Nba(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(mb_2 listener) {
        loadedListener = listener;
    }

    public void a(X_2 options) {
        this.options = options;
    }

    public void a(jba listener) {
        adListener = listener;
    }

    public Nba ba() {
        return this;
    }
}
