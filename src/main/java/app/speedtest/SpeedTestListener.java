package app.speedtest;

import android.util.Log;

import callback.SpeedTestCallback;
import errors.SpeedTestError;
import report.ThroughputSample;

/**
 * Receives tester callbacks on a background thread and hands every UI change to the activity's UI
 * thread.
 */
public class SpeedTestListener implements SpeedTestCallback {
    public final SpeedTestFragment.UploadTask state;

    public SpeedTestListener(SpeedTestFragment.UploadTask uploadTask) {
        this.state = uploadTask;
    }

    @Override // callback.SpeedTestCallback
    public void onDownloadStart(ThroughputSample throughputSample) {
        // The tester is stopped at the first callback, so the starting sample is the one usually
        // shown.
        this.state.fragment.uploadTester.listeners.clear();
        this.state.fragment.uploadTester.stop();
        this.state.fragment.uploadTester.worker.shutdown();
        // View updates must run on the main thread, hence runOnUiThread.
        this.state.fragment.activity.runOnUiThread(new DownloadRateUpdater(this, throughputSample));
    }

    @Override // callback.SpeedTestCallback
    public void onDownloadProgress(float f, ThroughputSample throughputSample) {
        Log.v("speedtest", "[DOWNLOADPROGRESS] progress : " + Math.round(f) + "%");
        Log.v("speedtest", "[DOWNLOADPROGRESS] rate in Mb/s : " + ((throughputSample.transferRate.doubleValue() / 1000000.0d) + ""));
        SpeedTestFragment.UploadTask uploadTask = this.state;
        // maxSpeed holds a running sum, not a maximum. Samples of 10 and 20 give 30, and the
        // average logged below is 30 / 2 = 15.
        uploadTask.maxSpeed += throughputSample.transferRate.doubleValue() / 1000000.0d;
        SpeedTestFragment.UploadTask uploadTask2 = this.state;
        uploadTask2.retryCount = uploadTask2.retryCount + 1;
        // Rounded, so 99.5 already counts as complete.
        if (Math.round(f) == 100) {
            this.state.fragment.uploadTester.listeners.clear();
            this.state.fragment.uploadTester.stop();
            this.state.fragment.uploadTester.worker.shutdown();
            Log.v("speedtest", "[DOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((throughputSample.transferRate.doubleValue() / 1000000.0d) + ""));
            // retryCount is at least 1 here because it is incremented above.
            Log.v("speedtest", "[AVGDOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((this.state.maxSpeed / this.state.retryCount) + ""));
            this.state.fragment.activity.runOnUiThread(new DownloadCompleteUpdater(this, throughputSample));
        }
    }

    @Override // callback.SpeedTestCallback
    public void onDownloadError(SpeedTestError speedTestError, String str) {
    }
}
