/*
 * First link of the ring chain, which drives the jitter ring from a value already held in the
 * shared result rather than from a constructor argument. The jitter string must therefore be set
 * on holder.result before the ping ring reaches 100.
 */
package app.speedtest;

import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import app.helpers.CommonHelper;

/**
 * When its ring completes, stores pingValue as the result's ping, restyles the labels and starts
 * the next ring with the stored jitter.
 */
public class PingProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    public final SpeedTestFragment holder;
    public final TextView pingText;
    public final Double pingValue;

    public PingProgressListener(SpeedTestFragment speedtest, Double d, TextView textView) {
        this.holder = speedtest;
        this.pingValue = d;
        this.pingText = textView;
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStartTracking(CircleProgressbar circleProgressbar) {
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onProgressChanged(CircleProgressbar circleProgressbar, float f, boolean z) {
        // Exact 100.0 check: intermediate progress values leave everything unchanged.
        if (f == 100.0f) {
            // The same formatted string is saved and displayed, so history and screen show
            // identical ping text.
            this.holder.result.setPing(this.holder.decimalFormat.format(this.pingValue));
            this.pingText.setText(this.holder.decimalFormat.format(this.pingValue));
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.pingText);
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.holder.jitterLabelView);
            CommonHelper.setTextFromRes(this.holder.context, R.string.start, this.holder.startButton);
            // The animation is turned to -150 degrees before the jitter stage begins.
            this.holder.animationView.setRotation(-150.0f);
            // Reads the jitter PingTask stored in the result. parseDouble throws on null or
            // non-numeric text.
            this.holder.updateJitterStatus(this.holder.jitterProgress, this.holder.jitterValueView, Double.valueOf(Double.parseDouble(this.holder.result.getJitter())));
        }
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStopTracking(CircleProgressbar circleProgressbar) {
    }
}
