package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import Aa.c_2;
import Aa.j_2;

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

import ba.O_2;

import bb.Gba;
import bb.Nba;
import bb.X_2;
import bb.db_2;
import bb.he;
import bb.jba;
import bb.mb_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.services.SpeedCheck;

import app.listeners.NativeAdLoadedListener;
import app.listeners.SettingsAdListener;
import app.listeners.SettingsFinishListener;
import app.listeners.ToggleCommandListener;

import speedtest.StatusPrefs;

import ya.d_2;
import ya.l_2;

/**
 * Settings screen with the service on/off switch and, when the ad config allows, a native ad.
 */
public class SettingsActivity extends AppCompatActivity {

    public j_2 nativeAd;

    public StatusPrefs preferences;
    public Switch runningSwitch;
    public ImageView backButton;

    public Intent serviceIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        if (StartActivity.adConfig != null) {
            if (StartActivity.adConfig.getIsAdmobEnable() == 1) {
                String nativeAdmob = StartActivity.adConfig.getAdMobNative();

                O_2.a((Object) this, (Object) "context cannot be null");
                Nba loaderBuilder = Gba.a.c.a(this, nativeAdmob, new he());
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                try {
                    // Keeps the checked RemoteException catch valid.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A failure is only logged; the builder carries on without this listener.
                    loaderBuilder.a(new mb_2(loadedListener));
                } catch (RemoteException exception) {
                    O_2.d("Failed to add google native ad listener", exception);
                }

                l_2.a_2 videoOptionsBuilder = new l_2.a_2();
                videoOptionsBuilder.a = false;
                l_2 videoOptions = new l_2(videoOptionsBuilder, null);
                c_2.a_2 adOptionsBuilder = new c_2.a_2();
                adOptionsBuilder.e = videoOptions;
                c_2 adOptions = adOptionsBuilder.a();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // As with the listener, a failure is logged and loading continues without
                    // these options.
                    loaderBuilder.a(new X_2(adOptions));
                } catch (RemoteException exception) {
                    O_2.d("Failed to specify native ad options", exception);
                }

                SettingsAdListener adListener = new SettingsAdListener(this);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A failure is logged and loading continues without this AdListener.
                    loaderBuilder.a(new jba(adListener));
                } catch (RemoteException exception) {
                    O_2.d("Failed to set AdListener.", exception);
                }

                ya.c_2 adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader = new ya.c_2(this, loaderBuilder.ba());
                } catch (RemoteException exception) {
                    O_2.c("Failed to build AdLoader.", exception);
                    adLoader = null;
                }
                adLoader.a(new d_2.a_2().a());
            }
        }

        backButton = (ImageView) findViewById(R.id.settings_back);
        backButton.setOnClickListener(new SettingsFinishListener(this));

        preferences = new StatusPrefs(this);
        runningSwitch = (Switch) findViewById(R.id.service_switch);

        serviceIntent = new Intent(this, SpeedCheck.class);

        // Reads isRunning, false when the key is absent. The state is set before the listener is
        // attached, so restoring it does not fire ToggleCommandListener.
        runningSwitch.setChecked(preferences.prefs.getBoolean("isRunning", false));
        runningSwitch.setOnCheckedChangeListener(new ToggleCommandListener(this));
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; finish() after it changes nothing.
        super.onBackPressed();
        finish();
    }

    /**
     * Binds each asset view, then fills it. A missing optional asset is hidden, and a present one
     * is shown again, so a reused view does not keep an earlier ad's state.
     */
    public final void populateNativeAd(j_2 nativeAd, UnifiedNativeAdView adView) {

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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // The optional assets are only shown when the ad provides them.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // nativeAd must be a db_2 here, or the cast throws ClassCastException.
        if (((db_2) nativeAd).c == null) {
            // Unlike the other assets, which use INVISIBLE and keep their space, a missing icon
            // uses GONE and collapses it.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
            		((db_2) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the populated view over to the native ad.
        adView.setNativeAd(nativeAd);
        nativeAd.i();
    }

    public static j_2 getNativeAd(SettingsActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static j_2 setNativeAd(SettingsActivity activity, j_2 nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Static entry point for code outside the class to populate a view with this activity.
     */
    public static void showNativeAd(SettingsActivity activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }
}
