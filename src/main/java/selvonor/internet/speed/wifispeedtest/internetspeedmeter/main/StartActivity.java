/*
 * Acts as the launcher: its buttons open the main and policy screens, back opens the exit screen,
 * and onCreate asks the remote database for the ad config through StartAdsConfigListener. The
 * static helpers read the static adConfig, so they must run only after that listener has set it.
 * showInterstitialAd creates the interstitial before it calls loadInterstitialAd, which would
 * otherwise find the field null.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import adsdk.AdsInitializer;

import config.AdConfig;

import database.RemoteDatabase;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

import listeners.StartAdsConfigListener;
import listeners.StartInterstitialListener;

/**
 * Launcher: reads the ad config, then leads to the main and policy screens; back asks to exit.
 */
public class StartActivity extends AppCompatActivity {

    // Filled by StartAdsConfigListener; null while no config has been read.
    public static AdConfig adConfig;

    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.btn_policy).setOnClickListener(v -> startActivity(new Intent(this, PolicyActivity.class)));

        RemoteDatabase.addListenerForSingleValueEvent(new StartAdsConfigListener(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open behind ExitActivity, and that screen's no
        // button returns here.
        startActivity(new Intent(this, ExitActivity.class));
    }

    public static void initAdmob(Context context, Activity activity) {
        // Initialises the ads SDK with the AdMob app id from adConfig, which must already be set
        // or this call fails on null.
        AdsInitializer.getInstance().initialize(context, adConfig.getAdMobAppID(), null, null);
    }

    public static void showInterstitialAd(StartActivity activity) {
        activity.interstitialAd = new InterstitialAd(activity, adConfig.getFbInter());
        // The listener is attached before loading so it receives the load result.
        activity.interstitialAd.setAdListener(new StartInterstitialListener(activity));
        loadInterstitialAd(activity);
    }

    public static void loadInterstitialAd(StartActivity activity) {
        activity.interstitialAd.loadAd();
    }

    public static void setAdContainer(StartActivity activity, FrameLayout adContainer) {
        activity.adContainer = adContainer;
    }

    public static FrameLayout getAdContainer(StartActivity activity) {
        return activity.adContainer;
    }
}
