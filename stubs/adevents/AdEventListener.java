// Stand-in for the Google Mobile Ads SDK's AdListener (not served on Maven Central); ads.AdEventListener is the same type.
package adevents;

public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
