// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (not served on Maven Central): a_2 = its Builder, e = video options.
package Aa;

import ya.l_2;

public class c_2 {
    public final l_2 videoOptions;

    public c_2(a_2 builder) {
        videoOptions = builder.e;
    }

    public static class a_2 {
        public l_2 e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
