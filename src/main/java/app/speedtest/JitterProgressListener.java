/*
 * One link in a chain of ring listeners: ping completion calls updateJitterStatus, and this
 * listener's completion hands off to the download test. It keeps only the value and label it was
 * built with, and everything else it touches lives on the fragment.
 */
package app.speedtest;

import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import app.helpers.CommonHelper;

/**
 * When its ring completes, records jitterValue as the result's jitter, updates the labels and
 * launches the download test (DownloadTask).
 */
public class JitterProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    public final SpeedTestFragment holder;
    public final TextView jitterText;
    public final Double jitterValue;

    public JitterProgressListener(SpeedTestFragment speedtest, Double d, TextView textView) {
        this.holder = speedtest;
        this.jitterValue = d;
        this.jitterText = textView;
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStartTracking(CircleProgressbar circleProgressbar) {
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onProgressChanged(CircleProgressbar circleProgressbar, float f, boolean z) {
        // Only an exact 100.0 triggers the step, so partial progress updates are ignored.
        if (f == 100.0f) {
            // The formatted jitter replaces the string already in the result, so the saved jitter
            // is the same text the label shows.
            this.holder.result.setJitter(this.holder.decimalFormat.format(this.jitterValue));
            this.jitterText.setText(this.holder.decimalFormat.format(this.jitterValue));
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.jitterText);
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.holder.pingLabelView);
            CommonHelper.setTextFromRes(this.holder.context, R.string.start_jitter, this.holder.startButton);
            // The animation is turned to 120 degrees for the download stage before the task
            // starts.
            this.holder.animationView.setRotation(120.0f);
            // A new DownloadTask is created each time, so this step can repeat across tests.
            this.holder.new DownloadTask().execute();
        }
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStopTracking(CircleProgressbar circleProgressbar) {
    }
}
