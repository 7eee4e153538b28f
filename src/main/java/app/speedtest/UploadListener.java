/*
 * Receives upload test reports for SpeedTestFragment.UploadTask. Each progress report is logged as
 * a rounded percent and a rate in Mb/s. When progress rounds to 100 or onCompletion fires, the
 * fragment's uploadTester has its listeners cleared, its task stopped and is shut down, and the
 * final rate is posted to the UI thread through ProgressDoneRunnable or UploadDoneRunnable.
 */
package app.speedtest;

import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public class UploadListener implements ISpeedTestListener {

    public final SpeedTestFragment.UploadTask screen;

    public UploadListener(SpeedTestFragment.UploadTask screen){
        this.screen = screen;
    }

    @Override
    public void onCompletion(SpeedTestReport result) {
        // Listeners are cleared before the stop and shutdown calls, and the UI update is posted
        // only after shutdownAndWait returns.
        screen.fragment.uploadTester.clearListeners();
        screen.fragment.uploadTester.forceStopTask();
        screen.fragment.uploadTester.shutdownAndWait();
        Log.v("speedtest", "[UPLOADPROGRESSCOMPLETE] rate in Mb/s : " + result.getTransferRateBit().doubleValue() / 1000000D);
        // Views must be updated on the UI thread, so the report goes through runOnUiThread.
        screen.fragment.activity.runOnUiThread(new UploadDoneRunnable(this, result));
    }

    @Override
    public void onError(SpeedTestError speedTestError, String errorMessage) {

    }

    @Override
    public void onProgress(float percent, SpeedTestReport result) {
        Log.v("speedtest", new StringBuilder().append("[UPLOADPROGRESS] progress : ").append(Math.round(percent)).append("%").toString());
        Log.v("speedtest", "[UPLOADPROGRESS] rate in Mb/s : " + result.getTransferRateBit().doubleValue() / 1000000D);
        // Math.round counts 99.5% and above as done, e.g. 99.6 rounds to 100. This path and
        // onCompletion can both fire, and the runnables' isTestRunning flag keeps only the
        // first.
        if (Math.round(percent) == 100) {
            screen.fragment.uploadTester.clearListeners();
            screen.fragment.uploadTester.forceStopTask();
            screen.fragment.uploadTester.shutdownAndWait();
            Log.v("speedtest", "[UPLOADPROGRESSCOMPLETE] rate in Mb/s : " + result.getTransferRateBit().doubleValue() / 1000000D);
            screen.fragment.activity.runOnUiThread(new ProgressDoneRunnable(this, result));
        }
    }
}
