// Stand-in for the Google Mobile Ads SDK's internal initializer behind MobileAds.initialize(context, appId) (not served
// on Maven Central), no network: it keeps the app id it was started with.
package adsdk;

import android.content.Context;

public class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();
    public String appId;

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void initialize(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
