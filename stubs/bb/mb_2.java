// Stand-in for the Google Mobile Ads SDK's internal wrapper of an OnUnifiedNativeAdLoadedListener (not served on Maven Central).
package bb;

import Aa.j_2;

public class mb_2 {
    public final j_2.OnLoadedListener a;

    public mb_2(j_2.OnLoadedListener listener) {
        a = listener;
    }
}
