/*
 * Progress listener for the download ring that turns a finished ring into the start of the upload
 * phase. The fragment, the measured value and the label are fixed at construction. All other state
 * is read from and written to the fragment.
 */
package app.speedtest;

import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import app.helpers.CommonHelper;

/**
 * When its ring completes, records downloadValue as the result's download, updates the labels and
 * starts a new UploadTask.
 */
public class DownloadProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    public final SpeedTestFragment holder;
    public final TextView downloadText;
    public final double downloadValue;

    public DownloadProgressListener(SpeedTestFragment speedtest, double d, TextView textView) {
        this.holder = speedtest;
        this.downloadValue = d;
        this.downloadText = textView;
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStartTracking(CircleProgressbar circleProgressbar) {
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onProgressChanged(CircleProgressbar circleProgressbar, float f, boolean z) {
        // Exact float comparison: intermediate values do nothing, and the step runs again each
        // time the ring reports exactly 100.0.
        if (f == 100.0f) {
            // The same formatted string is stored and displayed, so the saved download always
            // matches what the user saw.
            this.holder.result.setDownload(this.holder.decimalFormat.format(this.downloadValue));
            this.downloadText.setText(this.holder.decimalFormat.format(this.downloadValue));
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.downloadText);
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.holder.uploadSpeedView);
            CommonHelper.setTextFromRes(this.holder.context, R.string.download_incomplete, this.holder.startButton);
            // The animation is turned to -60 degrees for the upload stage. A new UploadTask is
            // created on every completion rather than reusing one.
            this.holder.animationView.setRotation(-60.0f);
            this.holder.new UploadTask().execute();
        }
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStopTracking(CircleProgressbar circleProgressbar) {
    }
}
