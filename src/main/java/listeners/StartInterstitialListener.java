/*
 * Facebook interstitial listener for the start screen whose only action is to request a new
 * interstitial after the current one is dismissed; every other event is ignored.
 */
package listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;

public class StartInterstitialListener implements InterstitialAdListener {
    public final StartActivity activity;

    public StartInterstitialListener(StartActivity activity){
        this.activity=activity;
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading on dismissal gets the next interstitial ready through the activity.
        StartActivity.loadInterstitialAd(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}
}
