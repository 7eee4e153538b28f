package app.speedtest;

import report.ThroughputSample;

/**
 * Same guarded update as DownloadRateUpdater. Whichever runs first clears isTestStarted and the
 * other then does nothing.
 */
public class DownloadCompleteUpdater implements Runnable {
    public final SpeedTestListener holder;
    public final ThroughputSample result;

    public DownloadCompleteUpdater(SpeedTestListener speedTestListener, ThroughputSample throughputSample) {
        this.holder = speedTestListener;
        this.result = throughputSample;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.holder.state.fragment.isTestStarted) {
            this.holder.state.fragment.isTestStarted = false;
            // Divided by 1,000,000, so 8,000,000 becomes 8.0 before it is passed to
            // updatePingStatus.
            this.holder.state.fragment.uploadSpeedValue = this.result.transferRate.doubleValue() / 1000000.0d;
            this.holder.state.fragment.updatePingStatus(this.holder.state.fragment.jitterProgress, this.holder.state.fragment.downloadLabelView, this.holder.state.fragment.uploadSpeedValue.doubleValue());
        }
    }
}
