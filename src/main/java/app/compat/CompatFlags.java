package app.compat;

import android.os.Build;

/**
 * sdkFlag is computed once at class load and never changes.
 */
public class CompatFlags {
    // 2 on API 21 and newer, 1 below
    public static final int sdkFlag = Build.VERSION.SDK_INT >= 21 ? 2 : 1;

    interface Marker {
    }
}
