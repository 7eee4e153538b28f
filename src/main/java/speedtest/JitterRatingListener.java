package speedtest;

import android.widget.TextView;

import app.helpers.CommonHelper;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

/**
 * Listener attached by showJitterResult. The value text stays as it is until progress reaches
 * exactly 100, and then it is filled in and darkened.
 */
public class JitterRatingListener implements CircleProgressbar.OnProgressbarChangeListener {
    /**
     * The owner of this listener instance.
     */
    public final SpeedResultStyler owner;

    /**
     * TextView that shows the formatted value.
     */
    public final TextView valueView;

    /**
     * Jitter value
     */
    public final double value;

    /**
     * Optional second view that is recolored as well.
     */
    public final TextView extraView;

    /**
     * Constructor for the JitterRatingListener class.
     *
     * @param owner reference to the SpeedResultStyler.
     * @param valueView TextView for the jitter value.
     * @param value Jitter value.
     */
    public JitterRatingListener(SpeedResultStyler owner, TextView valueView, double value, TextView extraView) {
        this.owner = owner;
        this.valueView = valueView;
        this.value = value;
        this.extraView = extraView;
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    public void onProgressChanged(CircleProgressbar circleProgressbar, float v, boolean b) {
        // The exact comparison works because showJitterResult targets 100f. Any other target would
        // mean the value never appears.
        if (v == 100.0f) {
            // Uses the owner's "#.#" format, which rounds up, so 3.22 shows "3.3".
            valueView.setText(owner.formatter.format(value));
            CommonHelper.setTextColorFromRes(owner.context, R.color.cardview_dark_background, valueView);
            if (extraView != null) {
                CommonHelper.setTextColorFromRes(owner.context, R.color.cardview_dark_background, extraView);
            }
        }
    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }
}
