package listeners;

import adevents.AdEventListener;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

public class MainInterstitialListener extends AdEventListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial as soon as the shown one is closed.
        MainActivity.loadInterstitialAd(activity);
    }
}
