/*
 * Shows an exit confirmation screen: the yes button ends every activity in the task through
 * finishAffinity, and the no button closes only this screen. When the remote ad config has been
 * read and enables AdMob, onCreate builds a native ad loader and hands this activity to its
 * listeners, ExitAdListener and ExitAdapter. The static getter, the setter and
 * populateNativeAdView let those listeners store the loaded ad and bind its assets into an ad
 * view. While the config is still null, no ad is requested.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.AdClients;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

import listeners.ExitAdListener;
import listeners.ExitAdapter;

/**
 * Exit confirmation: yes closes the app, no returns; shows a native ad when the ad config allows.
 */
public class ExitActivity extends AppCompatActivity {

    /**
     * Last native ad stored through setNativeAd; it stays null until one arrives.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.btn_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_no).setOnClickListener(v -> finish());

        // adConfig stays null until the launcher's config listener fills it, so the null check
        // keeps an early exit from failing. Only a flag of exactly 1 requests the ad.
        if (StartActivity.adConfig != null && StartActivity.adConfig.getIsAdmobEnable() == 1) {
            // The native unit id comes from the same config object that was just checked.
            AdLoaderBuilder loaderBuilder = AdClients.instance.factory.newAdLoaderBuilder(this, StartActivity.adConfig.getAdMobNative(), new MediationAdapterCreator());
            try {
                loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(new ExitAdListener(this)));
                loaderBuilder.setAdListener(new AdListenerWrapper(new ExitAdapter(this)));
                new AdLoader(this, loaderBuilder.build()).loadAd(new AdRequest.Builder().build());
            } catch (RemoteException exception) {
                AdUtil.logError("Failed to build AdLoader.", exception);
            }
        }
    }

    public static UnifiedNativeAd getNativeAd(ExitActivity activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(ExitActivity activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    // Fills each asset view; an asset the ad lacks is hidden (the icon collapses), a present one shown.
    public static void populateNativeAdView(ExitActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered with the ad view before any content is set, so the getters
        // below return those same views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Body, call to action, price, store and advertiser go through showText, so a null asset
        // is made INVISIBLE and keeps its space.
        showText(adView.getBodyView(), nativeAd.getBody());
        showText(adView.getCallToActionView(), nativeAd.getCallToAction());
        showText(adView.getPriceView(), nativeAd.getPrice());
        showText(adView.getStoreView(), nativeAd.getStore());
        showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        // The icon is read from the UnifiedNativeAdImpl field, so this cast requires the ad to be
        // of that class.
        UnifiedNativeAdImpl.Image icon = ((UnifiedNativeAdImpl) nativeAd).icon;
        adView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
        // A missing star rating makes the bar INVISIBLE. A present rating is passed as a float, so
        // a rating of 4.5 fills four and a half stars.
        adView.getStarRatingView().setVisibility(nativeAd.getStarRating() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getStarRating() != null) ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Visibility is set first and text only when present, so the view for a missing asset keeps
     * its old text but is not shown.
     */
    private static void showText(View view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        if (text != null) ((TextView) view).setText(text);
    }
}
