package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import Aa.j_2;

import bb.Gba;
import bb.Nba;
import bb.db_2;
import bb.he;
import bb.jba;
import bb.mb_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

import listeners.ExitAdListener;
import listeners.ExitAdapter;

import ya.d_2;

/**
 * Exit confirmation: yes closes the app, no returns; shows a native ad when the ad config allows.
 */
public class ExitActivity extends AppCompatActivity {

    public j_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.btn_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_no).setOnClickListener(v -> finish());

        if (StartActivity.adConfig != null && StartActivity.adConfig.getIsAdmobEnable() == 1) {
            Nba loaderBuilder = Gba.a.c.a(this, StartActivity.adConfig.getAdMobNative(), new he());
            loaderBuilder.a(new mb_2(new ExitAdListener(this)));
            loaderBuilder.a(new jba(new ExitAdapter(this)));
            new ya.c_2(this, loaderBuilder.ba()).a(new d_2.a_2().a());
        }
    }

    public static j_2 getNativeAd(ExitActivity activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(ExitActivity activity, j_2 nativeAd) {
        activity.nativeAd = nativeAd;
    }

    // Fills each asset view; an asset the ad lacks is hidden (the icon collapses), a present one shown.
    public static void populateNativeAdView(ExitActivity activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        showText(adView.getBodyView(), nativeAd.c());
        showText(adView.getCallToActionView(), nativeAd.d());
        showText(adView.getPriceView(), nativeAd.f());
        showText(adView.getStoreView(), nativeAd.h());
        showText(adView.getAdvertiserView(), nativeAd.b());
        db_2.Image icon = ((db_2) nativeAd).c;
        adView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
        adView.getStarRatingView().setVisibility(nativeAd.g() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.g() != null) ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
        adView.setNativeAd(nativeAd);
    }

    private static void showText(View view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        if (text != null) ((TextView) view).setText(text);
    }
}
