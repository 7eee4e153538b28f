/*
 * With AdMob enabled and a native unit id in the static StartActivity.adConfig, SettingsActivity
 * puts a UnifiedNativeAdView into fl_adplaceholder. The test first checks that the loaded ad shows
 * headline, body, call to action and advertiser, while the icon is GONE and price, store and
 * rating are INVISIBLE. Calling showNativeAd with a full UnifiedNativeAdImpl on the same view must
 * then make every asset visible. A later load through NativeAdLoadedListener must destroy the ad
 * held before, keep the new one and leave a single child.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.listeners.NativeAdLoadedListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

import config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsNativeAdTest {

    @After
    public void tearDown() {
        // adConfig is static and outlives the test, so it is reset to keep ads off in later tests.
        StartActivity.adConfig = null;
    }

    @Test
    public void nativeAdShowsPresentAssetsHidesMissingOnesAndReplacesTheOldAd() {
        StartActivity.adConfig = new AdConfig();
        StartActivity.adConfig.setIsAdmobEnable(1);
        StartActivity.adConfig.setAdMobNative("native-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FrameLayout placeholder = settings.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView view = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", text(view.getHeadlineView()));
        assertEquals("native-1", text(view.getBodyView()));
        assertEquals("Open", text(view.getCallToActionView()));
        assertEquals("Advertiser", text(view.getAdvertiserView()));
        // The missing icon is GONE, while the missing price, store and rating are only INVISIBLE.
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStarRatingView().getVisibility());

        // A full ad on the same view shows every asset again.
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        // The arguments go in the order the assertions below read them: headline, body, call to
        // action, icon, price, store, rating, advertiser.
        UnifiedNativeAdImpl full = new UnifiedNativeAdImpl("H", "B", "Install", new UnifiedNativeAdImpl.Image(icon), "1.99", "Store", 4.5, "Adv");
        SettingsActivity.showNativeAd(settings, full, view);
        for (View asset : new View[] {view.getBodyView(), view.getCallToActionView(), view.getIconView(),
                view.getPriceView(), view.getStoreView(), view.getStarRatingView(), view.getAdvertiserView()}) {
            assertEquals(View.VISIBLE, asset.getVisibility());
        }
        // assertSame requires the very drawable passed in, not an equal copy.
        assertSame(icon, ((ImageView) view.getIconView()).getDrawable());
        assertEquals("1.99", text(view.getPriceView()));
        assertEquals("Store", text(view.getStoreView()));
        assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01f);
        assertTrue(view.getCallToActionView() instanceof Button);

        // A new load destroys the ad held so far and leaves one ad view.
        UnifiedNativeAdImpl first = (UnifiedNativeAdImpl) SettingsActivity.getNativeAd(settings);
        new NativeAdLoadedListener(settings).onUnifiedNativeAdLoaded(full);
        assertTrue(first.destroyed);
        assertSame(full, SettingsActivity.getNativeAd(settings));
        assertEquals(1, placeholder.getChildCount());
    }

    /**
     * Asserts the view is visible before reading it, so each text check also checks visibility.
     */
    private static String text(View view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }
}
