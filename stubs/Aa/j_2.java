// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (not served on
// Maven Central): b advertiser, c body, d call to action, e headline, f price, g star rating, h store, i video controller.
package Aa;

public abstract class j_2 {
    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract Object i();

    public abstract void destroy();

    public interface OnLoadedListener {
        void onNativeAdLoaded(j_2 ad);
    }
}
