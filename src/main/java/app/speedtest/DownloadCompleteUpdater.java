/*
 * Runnable that SpeedTestListener posts to the UI thread once download progress rounds to 100. It
 * reaches the fragment through the listener's DownloadTask.
 */
package app.speedtest;

import fr.bmartel.speedtest.SpeedTestReport;

public class DownloadCompleteUpdater implements Runnable {
    public final SpeedTestListener holder;
    public final SpeedTestReport result;

    public DownloadCompleteUpdater(SpeedTestListener speedTestListener, SpeedTestReport throughputSample) {
        this.holder = speedTestListener;
        this.result = throughputSample;
    }

    @Override // java.lang.Runnable
    public void run() {
        // isTestStarted is also checked by DownloadRateUpdater, so whichever updater runs first
        // clears it and applies its rate, and the other does nothing.
        if (this.holder.state.fragment.isTestStarted) {
            this.holder.state.fragment.isTestStarted = false;
            // Divided by 1,000,000, so 8,000,000 becomes 8.0 before it is passed to
            // updateDownloadStatus.
            this.holder.state.fragment.downloadSpeedValue = this.result.getTransferRateBit().doubleValue() / 1000000.0d;
            this.holder.state.fragment.updateDownloadStatus(this.holder.state.fragment.downloadProgress, this.holder.state.fragment.downloadLabelView, this.holder.state.fragment.downloadSpeedValue.doubleValue());
        }
    }
}
