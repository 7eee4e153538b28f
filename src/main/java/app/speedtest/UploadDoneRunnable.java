/*
 * Applies a completed upload on the UI thread after UploadListener.onCompletion posts it. Clearing
 * isTestRunning before anything else makes it act once; then, for example, 12,500,000 bit/s is
 * stored as 12.5 Mb/s and shown through updateUploadStatus.
 */
package app.speedtest;

import fr.bmartel.speedtest.SpeedTestReport;

public class UploadDoneRunnable implements Runnable {
    public final UploadListener listener;
    public final SpeedTestReport result;

    public UploadDoneRunnable(UploadListener l, SpeedTestReport t){
        listener = l;
        result = t;
    }

    @Override
    public void run() {
        if (listener.screen.fragment.isTestRunning) {
            listener.screen.fragment.isTestRunning = false;
            // bit/s to Mb/s
            listener.screen.fragment.uploadSpeedValue = result.getTransferRateBit().doubleValue() / 1000000D;
            listener.screen.fragment.updateUploadStatus(listener.screen.fragment.uploadProgress, listener.screen.fragment.uploadValueView, listener.screen.fragment.uploadSpeedValue.doubleValue());
        }
    }
}
