/*
 * Dialog button handler that asks for external storage read and write permissions through the
 * fragment, using request code 100 to match the later result. On API levels below 23 it does
 * nothing, because runtime permission requests begin at 23.
 */
package app.speedtest;

import android.content.DialogInterface;
import android.os.Build;

public class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final SpeedTestFragment holder;

    public StoragePermissionListener(SpeedTestFragment speedtest) {
        this.holder = speedtest;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            SpeedTestFragment speedTestFragment = this.holder;
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            Object fragmentHost = speedTestFragment.getHost();
            // A fragment with no host cannot request permissions, so the click throws
            // IllegalStateException instead.
            if (fragmentHost != null) {
                speedTestFragment.requestPermissions(strArr, 100);
                return;
            }
            throw new IllegalStateException("Fragment " + speedTestFragment + " not attached to Activity");
        }
    }
}
