/*
 * Shows the settings screen: a switch that reflects and toggles the stored running state, a back
 * button and, when AdMob is enabled in StartActivity.adConfig, a native ad. onCreate assembles an
 * ad loader builder step by step. Each setter is wrapped so that a RemoteException is only logged,
 * and then the loader is built and an ad requested. The static helpers at the end read and write
 * nativeAd and fill a UnifiedNativeAdView through populateNativeAd, for code that holds this
 * activity.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.AdClients;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.services.SpeedCheck;

import app.listeners.NativeAdLoadedListener;
import app.listeners.SettingsAdListener;
import app.listeners.SettingsFinishListener;
import app.listeners.ToggleCommandListener;

import speedtest.StatusPrefs;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Null until an ad is stored, for example through setNativeAd.
     */
    public UnifiedNativeAd nativeAd;

    public StatusPrefs preferences;
    public Switch runningSwitch;
    public ImageView backButton;

    /**
     * Targets the SpeedCheck service class; it is built in onCreate, so it stays null until then.
     */
    public Intent serviceIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        if (StartActivity.adConfig != null) {
            if (StartActivity.adConfig.getIsAdmobEnable() == 1) {
                String nativeAdmob = StartActivity.adConfig.getAdMobNative();

                AdUtil.checkNotNull(this, "context cannot be null");
                // The ad unit id comes from the config's native AdMob entry.
                AdLoaderBuilder loaderBuilder = AdClients.instance.factory.newAdLoaderBuilder(this, nativeAdmob, new MediationAdapterCreator());
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                try {
                    // Loaded unified native ads are delivered to NativeAdLoadedListener, which
                    // holds this activity.
                    loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(loadedListener));
                } catch (RemoteException exception) {
                    AdUtil.logWarning("Failed to add google native ad listener", exception);
                }

                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video in native ads starts with sound on rather than muted.
                videoOptionsBuilder.startMuted = false;
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.videoOptions = videoOptions;
                // The video options travel to the builder inside the native ad options.
                NativeAdOptions adOptions = adOptionsBuilder.build();
                try {
                    loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
                } catch (RemoteException exception) {
                    AdUtil.logWarning("Failed to specify native ad options", exception);
                }

                SettingsAdListener adListener = new SettingsAdListener(this);
                try {
                    // General ad events, such as a failed load, go to SettingsAdListener, which
                    // also holds this activity.
                    loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException exception) {
                    AdUtil.logWarning("Failed to set AdListener.", exception);
                }

                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.build());
                } catch (RemoteException exception) {
                    AdUtil.logError("Failed to build AdLoader.", exception);
                    adLoader = null;
                }
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }

        backButton = (ImageView) findViewById(R.id.settings_back);
        backButton.setOnClickListener(new SettingsFinishListener(this));

        preferences = new StatusPrefs(this);
        runningSwitch = (Switch) findViewById(R.id.service_switch);

        serviceIntent = new Intent(this, SpeedCheck.class);

        // The switch starts from the stored isRunning value, or from false when that key was never
        // written.
        runningSwitch.setChecked(preferences.prefs.getBoolean("isRunning", false));
        // The listener is attached after setChecked, so restoring the saved state does not fire a
        // toggle.
        runningSwitch.setOnCheckedChangeListener(new ToggleCommandListener(this));
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; finish() after it changes nothing.
        super.onBackPressed();
        finish();
    }

    /**
     * Binds each asset view inside adView, fills it from nativeAd and finally registers the ad on
     * the view. The headline is set without a null check, while each optional asset is checked
     * first.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The optional assets are only shown when the ad provides them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE hides the body but keeps its space, so the layout around it does not
            // shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // nativeAd must be a UnifiedNativeAdImpl here, or the cast throws ClassCastException.
        if (((UnifiedNativeAdImpl) nativeAd).icon == null) {
            // Unlike the text assets, a missing icon uses GONE, which also frees its space in the
            // layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
            		((UnifiedNativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the populated view over to the native ad.
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * These static accessors take the activity explicitly, so code holding a SettingsActivity can
     * read, store and render its ad.
     */
    public static UnifiedNativeAd getNativeAd(SettingsActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the same ad it stores, so a caller can assign and use it in one expression.
     */
    public static UnifiedNativeAd setNativeAd(SettingsActivity activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Forwards to populateNativeAd. adView must contain the asset ids that method looks up, such
     * as R.id.ad_media and R.id.ad_headline, or its casts and calls fail.
     */
    public static void showNativeAd(SettingsActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }
}
