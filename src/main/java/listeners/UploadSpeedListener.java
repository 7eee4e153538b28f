/*
 * Turns the speed-test library's repeated upload reports into the SpeedCheck service's upload
 * text, then refreshes the service notification. onCompletion hands the final report to onReport,
 * so the last figure is formatted the same way as the interim ones.
 */
package listeners;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.IRepeatListener;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.services.SpeedCheck;

public class UploadSpeedListener implements IRepeatListener {
    public final SpeedCheck service;

    public UploadSpeedListener(SpeedCheck service) {
        this.service = service;
    }

    @Override
    public void onCompletion(SpeedTestReport report) {
        onReport(report);
    }

    @Override
    public void onReport(SpeedTestReport report) {
        // bit/s to Mbit/s
        service.uploadSpeed = service.speedFormat.format(report.getTransferRateBit().doubleValue() / 1000000D);
        service.updateNotification();
    }
}
