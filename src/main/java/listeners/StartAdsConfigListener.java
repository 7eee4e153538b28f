/*
 * Handles an ad settings snapshot for the start screen. A non-empty snapshot is converted into an
 * AdConfig held in the static StartActivity.adConfig, and the ads SDK is initialized with its app
 * ID. AdMob and Facebook ads are then started separately according to their enable flags. Read
 * errors are ignored.
 */
package listeners;

import database.ReadError;
import database.Snapshot;
import database.ValueListener;

import android.widget.FrameLayout;

import adsdk.AdsInitializer;

import config.AdConfig;

import mapper.ObjectConverter;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.adClass.MyApplication;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;

public class StartAdsConfigListener implements ValueListener {
    public final StartActivity activity;

    public StartAdsConfigListener(StartActivity activity){
        this.activity=activity;
    }

    @Override
    public void onError(ReadError errorResponse) {

    }

    @Override
    public void onDataChange(Snapshot response) {

        // An empty node leaves adConfig unchanged and starts no ads.
        if (!response.indexedNode.node.isEmpty()) {
            StartActivity.adConfig = ObjectConverter.convert(response.indexedNode.node.getValue(), AdConfig.class);
            String appid=StartActivity.adConfig.getAdMobAppID();
            AdsInitializer.getInstance().initialize(activity,appid, null,null);
            // Each flag must equal exactly 1; any other value, such as 0 or 2, skips that network.
            if (StartActivity.adConfig.getIsAdmobEnable()==1) {
                StartActivity.initAdmob(activity,activity);
            }
            if (StartActivity.adConfig.getIsfbEnable()==1) {
                // The interstitial is requested first; the container is then stored on the
                // activity, so the native ad load below reads back that same frame.
                StartActivity.showInterstitialAd(activity);
                StartActivity.setAdContainer(activity,(FrameLayout) activity.findViewById(R.id.fl_adplaceholder6));
                MyApplication.loadNativeAd(activity, StartActivity.getAdContainer(activity), StartActivity.adConfig.getFbNative());
            }
        }
    }
}
