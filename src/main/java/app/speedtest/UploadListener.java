package app.speedtest;

import android.util.Log;

import error.SpeedTestError;
import listener.SpeedTestCallback;
import report.ThroughputSample;

/**
 * Each result is handed to the UI thread through runOnUiThread, because the views it updates may
 * only be touched there.
 */
public class UploadListener implements SpeedTestCallback {

    public final SpeedTestFragment.DownloadTask screen;

    public UploadListener(SpeedTestFragment.DownloadTask screen){
        this.screen = screen;
    }

    @Override
    public void onUploadComplete(ThroughputSample result) {
        screen.fragment.downloadTester.listeners.clear();
        screen.fragment.downloadTester.stopTask();
        screen.fragment.downloadTester.worker.stop();
        Log.v("speedtest", "[UPLOADPROGRESSCOMPLETE] rate in Mb/s : " + result.transferRate.doubleValue() / 1000000D);
        screen.fragment.activity.runOnUiThread(new UploadDoneRunnable(this, result));
    }

    @Override
    public void onUploadError(SpeedTestError speedTestError, String errorMessage) {

    }

    @Override
    public void onUploadProgress(float percent, ThroughputSample result) {
        Log.v("speedtest", new StringBuilder().append("[UPLOADPROGRESS] progress : ").append(Math.round(percent)).append("%").toString());
        Log.v("speedtest", "[UPLOADPROGRESS] rate in Mb/s : " + result.transferRate.doubleValue() / 1000000D);
        // Math.round counts 99.5% and above as done, e.g. 99.6 rounds to 100. This path and
        // onUploadComplete can both fire, and the runnables' isTestRunning flag keeps only the
        // first.
        if (Math.round(percent) == 100) {
            screen.fragment.downloadTester.listeners.clear();
            screen.fragment.downloadTester.stopTask();
            screen.fragment.downloadTester.worker.stop();
            Log.v("speedtest", "[UPLOADPROGRESSCOMPLETE] rate in Mb/s : " + result.transferRate.doubleValue() / 1000000D);
            screen.fragment.activity.runOnUiThread(new ProgressDoneRunnable(this, result));
        }
    }
}
