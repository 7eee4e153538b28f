/*
 * With AdMob enabled and a native unit id in the static StartActivity.adConfig, ExitActivity
 * places exactly one UnifiedNativeAdView in fl_adplaceholder. Present assets are visible; the
 * missing icon is GONE and price, store and rating are INVISIBLE. The view holds the same ad the
 * activity keeps. Both btn_no and btn_yes are expected to finish the activity.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @After
    public void tearDown() {
        // adConfig is static, so it is cleared to keep ads off in tests that follow.
        StartActivity.adConfig = null;
    }

    @Test
    public void showsNativeAdAndYesOrNoFinishes() {
        StartActivity.adConfig = new AdConfig();
        StartActivity.adConfig.setIsAdmobEnable(1);
        StartActivity.adConfig.setAdMobNative("native-1");
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        FrameLayout placeholder = exit.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("native-1", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.VISIBLE, ad.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());
        // The ad bound to the view must be the one the activity keeps, so that later code acts on
        // the displayed ad.
        assertEquals(ExitActivity.getNativeAd(exit), ad.getNativeAd());

        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        // A second activity is built because the first is already finishing after btn_no.
        ExitActivity exit2 = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit2.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit2.isFinishing());
    }
}
