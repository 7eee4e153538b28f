// Stand-in for the Google Mobile Ads SDK's internal wrapper of NativeAdOptions (not served on Maven Central).
package bb;

import Aa.c_2;

public class X_2 {
    public final c_2 a;

    public X_2(c_2 options) {
        a = options;
    }
}
