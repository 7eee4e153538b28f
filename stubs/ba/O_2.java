// Stand-in for the Google Mobile Ads SDK's internal utilities (not served on Maven Central): a = Preconditions.checkNotNull,
// c and d = the SDK's error log.
package ba;

import android.util.Log;

public class O_2 {
    public static <T> T a(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static void d(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
