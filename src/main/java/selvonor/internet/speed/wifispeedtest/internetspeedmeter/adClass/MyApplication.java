package selvonor.internet.speed.wifispeedtest.internetspeedmeter.adClass;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The application, with the two ad loaders the screens share.
 */
public class MyApplication extends Application {

    // Loads an AdMob banner with the given unit id into the frame.
    public static void loadBannerAd(Activity activity, FrameLayout frame, String adMobBannerId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adMobBannerId);
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Loads a Facebook native ad with the given placement id and shows it in the frame once loaded.
    public static void loadNativeAd(Activity activity, FrameLayout frame, String fbNativeId) {
        NativeAd nativeAd = new NativeAd(activity, fbNativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                frame.removeAllViews();
                frame.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        nativeAd.loadAd();
    }
}
