/*
 * Runnable that SpeedTestListener.onCompletion posts to the UI thread with the final report. It
 * shares the isTestStarted guard with DownloadCompleteUpdater. Whichever runs first converts bits
 * per second to megabits (divided by 1,000,000) and updates the download ring, and the other is
 * skipped.
 */
package app.speedtest;

import fr.bmartel.speedtest.SpeedTestReport;

public class DownloadRateUpdater implements Runnable {
    public final SpeedTestListener holder;
    public final SpeedTestReport result;

    public DownloadRateUpdater(SpeedTestListener speedTestListener, SpeedTestReport throughputSample) {
        this.holder = speedTestListener;
        this.result = throughputSample;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.holder.state.fragment.isTestStarted) {
            this.holder.state.fragment.isTestStarted = false;
            this.holder.state.fragment.downloadSpeedValue = this.result.getTransferRateBit().doubleValue() / 1000000.0d;
            this.holder.state.fragment.updateDownloadStatus(this.holder.state.fragment.downloadProgress, this.holder.state.fragment.downloadLabelView, this.holder.state.fragment.downloadSpeedValue.doubleValue());
        }
    }
}
