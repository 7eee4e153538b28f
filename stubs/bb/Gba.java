// Stand-in for the Google Mobile Ads SDK's internal client factory (not served on Maven Central): a.c.a(context, id,
// adapterCreator) is the body of new AdLoader.Builder(context, id).
package bb;

import android.content.Context;

public class Gba {
    public static final Gba a = new Gba();
    public final Gba c = this;

    public Nba a(Context context, String adUnitId, he adapterCreator) {
        return new Nba(context, adUnitId);
    }
}
