package app.speedtest;

import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * Receives tester callbacks on a background thread and hands every UI change to the activity's UI
 * thread.
 */
public class SpeedTestListener implements ISpeedTestListener {
    public final SpeedTestFragment.UploadTask state;

    public SpeedTestListener(SpeedTestFragment.UploadTask uploadTask) {
        this.state = uploadTask;
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onCompletion(SpeedTestReport throughputSample) {
        // The tester is stopped at completion; the updater guard keeps whichever sample arrives first.
        this.state.fragment.uploadTester.clearListeners();
        this.state.fragment.uploadTester.forceStopTask();
        this.state.fragment.uploadTester.shutdownAndWait();
        // View updates must run on the main thread, hence runOnUiThread.
        this.state.fragment.activity.runOnUiThread(new DownloadRateUpdater(this, throughputSample));
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onProgress(float f, SpeedTestReport throughputSample) {
        Log.v("speedtest", "[DOWNLOADPROGRESS] progress : " + Math.round(f) + "%");
        Log.v("speedtest", "[DOWNLOADPROGRESS] rate in Mb/s : " + ((throughputSample.getTransferRateBit().doubleValue() / 1000000.0d) + ""));
        SpeedTestFragment.UploadTask uploadTask = this.state;
        // maxSpeed holds a running sum, not a maximum. Samples of 10 and 20 give 30, and the
        // average logged below is 30 / 2 = 15.
        uploadTask.maxSpeed += throughputSample.getTransferRateBit().doubleValue() / 1000000.0d;
        SpeedTestFragment.UploadTask uploadTask2 = this.state;
        uploadTask2.retryCount = uploadTask2.retryCount + 1;
        // Rounded, so 99.5 already counts as complete.
        if (Math.round(f) == 100) {
            this.state.fragment.uploadTester.clearListeners();
            this.state.fragment.uploadTester.forceStopTask();
            this.state.fragment.uploadTester.shutdownAndWait();
            Log.v("speedtest", "[DOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((throughputSample.getTransferRateBit().doubleValue() / 1000000.0d) + ""));
            // retryCount is at least 1 here because it is incremented above.
            Log.v("speedtest", "[AVGDOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((this.state.maxSpeed / this.state.retryCount) + ""));
            this.state.fragment.activity.runOnUiThread(new DownloadCompleteUpdater(this, throughputSample));
        }
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onError(SpeedTestError speedTestError, String str) {
    }
}
