/*
 * Receives download callbacks from the speed-test library for one DownloadTask, accumulating
 * per-sample rates in that task and handing the final rate to the UI thread. Both completion
 * paths, progress rounding to 100 and onCompletion, stop the shared downloadTester and post an
 * updater. The fragment's isTestStarted flag lets only the first one apply. Errors are ignored, so
 * a failed download posts nothing.
 */
package app.speedtest;

import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public class SpeedTestListener implements ISpeedTestListener {
    public final SpeedTestFragment.DownloadTask state;

    public SpeedTestListener(SpeedTestFragment.DownloadTask downloadTask) {
        this.state = downloadTask;
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onCompletion(SpeedTestReport throughputSample) {
        // The tester is stopped at completion; the updater guard keeps whichever sample arrives first.
        this.state.fragment.downloadTester.clearListeners();
        this.state.fragment.downloadTester.forceStopTask();
        this.state.fragment.downloadTester.shutdownAndWait();
        this.state.fragment.activity.runOnUiThread(new DownloadRateUpdater(this, throughputSample));
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onProgress(float f, SpeedTestReport throughputSample) {
        // Each sample is converted from bits per second to megabits by dividing by 1,000,000.
        Log.v("speedtest", "[DOWNLOADPROGRESS] progress : " + Math.round(f) + "%");
        Log.v("speedtest", "[DOWNLOADPROGRESS] rate in Mb/s : " + ((throughputSample.getTransferRateBit().doubleValue() / 1000000.0d) + ""));
        // Samples of 10 and 20 give a sum of 30, and the average logged below is 30 / 2 = 15.
        this.state.rateSum += throughputSample.getTransferRateBit().doubleValue() / 1000000.0d;
        this.state.sampleCount++;
        // Math.round means any progress of 99.5 or more counts as finished.
        if (Math.round(f) == 100) {
            // Clears listeners, force-stops and shuts down the tester in the same order as
            // onCompletion.
            this.state.fragment.downloadTester.clearListeners();
            this.state.fragment.downloadTester.forceStopTask();
            this.state.fragment.downloadTester.shutdownAndWait();
            Log.v("speedtest", "[DOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((throughputSample.getTransferRateBit().doubleValue() / 1000000.0d) + ""));
            // sampleCount is at least 1 here because it is incremented above.
            Log.v("speedtest", "[AVGDOWNLOADPROGRESSCOMPLETE] rate in Mb/s : " + ((this.state.rateSum / this.state.sampleCount) + ""));
            // Posted to the UI thread because the updater changes views and fragment fields.
            this.state.fragment.activity.runOnUiThread(new DownloadCompleteUpdater(this, throughputSample));
        }
    }

    @Override // fr.bmartel.speedtest.inter.ISpeedTestListener
    public void onError(SpeedTestError speedTestError, String str) {
    }
}
