// Stand-in for the Google Mobile Ads SDK's AdRequest (not served on Maven Central): a = the request's data, a_2 = its Builder.
package ya;

import android.os.Bundle;

public class d_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
