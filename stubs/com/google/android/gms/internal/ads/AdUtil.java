// Stand-in for the Google Mobile Ads SDK's internal utilities (not served on Maven Central): checkNotNull and the
// SDK's error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdUtil {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void logError(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static void logWarning(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
