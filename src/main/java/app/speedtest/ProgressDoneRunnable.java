/*
 * Does the same UI update as UploadDoneRunnable, but UploadListener.onProgress posts it when
 * progress rounds to 100%. Only a run that still finds isTestRunning true stores the rate and
 * calls updateUploadStatus, for example 8,000,000 bit/s stored as 8.0 Mb/s.
 */
package app.speedtest;

import fr.bmartel.speedtest.SpeedTestReport;

public class ProgressDoneRunnable implements Runnable {
    public final UploadListener listener;
    public final SpeedTestReport result;

    public ProgressDoneRunnable(UploadListener l, SpeedTestReport t){
        listener = l;
        result = t;
    }

    @Override
    public void run() {
        if (listener.screen.fragment.isTestRunning) {
            listener.screen.fragment.isTestRunning = false;
            // bit/s to Mb/s
            listener.screen.fragment.uploadSpeedValue =  result.getTransferRateBit().doubleValue() / 1000000D;
            listener.screen.fragment.updateUploadStatus(listener.screen.fragment.uploadProgress, listener.screen.fragment.uploadValueView, listener.screen.fragment.uploadSpeedValue.doubleValue());
        }
    }
}
