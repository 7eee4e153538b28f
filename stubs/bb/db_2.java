// Stand-in for the Google Mobile Ads SDK's internal UnifiedNativeAd implementation (not served on Maven Central):
// a plain ad holding its assets; c = the icon image, whose b is its drawable.
package bb;

import android.graphics.drawable.Drawable;

import Aa.j_2;

public class db_2 extends j_2 {
    public final String headline, body, callToAction, price, store, advertiser;
    public final Double starRating;
    public final Image c;
    public boolean destroyed;

    public db_2(String headline, String body, String callToAction, Image icon, String price, String store,
            Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    @Override public String b() { return advertiser; }
    @Override public String c() { return body; }
    @Override public String d() { return callToAction; }
    @Override public String e() { return headline; }
    @Override public String f() { return price; }
    @Override public Double g() { return starRating; }
    @Override public String h() { return store; }
    @Override public Object i() { return null; }
    @Override public void destroy() { destroyed = true; }

    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }
}
