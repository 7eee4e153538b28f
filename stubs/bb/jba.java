// Stand-in for the Google Mobile Ads SDK's internal wrapper of an AdListener (not served on Maven Central).
package bb;

import adevents.AdEventListener;

public class jba {
    public final AdEventListener a;

    public jba(AdEventListener listener) {
        a = listener;
    }
}
