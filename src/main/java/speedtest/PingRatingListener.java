package speedtest;

import android.widget.TextView;

import app.helpers.CommonHelper;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

/**
 * Although named for ping, this is attached by showSpeedResult to the speed bar, and it stores the
 * value as a primitive double.
 */
public class PingRatingListener implements CircleProgressbar.OnProgressbarChangeListener {
    /**
     * The owner of this listener instance.
     */
    public final SpeedResultStyler owner;

    /**
     * TextView that shows the formatted value.
     */
    public final TextView valueView;

    /**
     * Result value
     */
    public final double value;

    /**
     * Optional second view that is recolored as well.
     */
    public final TextView extraView;

    /**
     * Constructor for the PingRatingListener class.
     *
     * @param owner reference to the SpeedResultStyler.
     * @param valueView TextView for the result value.
     * @param value Result value.
     */
    public PingRatingListener(SpeedResultStyler owner, TextView valueView, double value, TextView extraView) {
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
        // The exact comparison works because showSpeedResult targets 100f. Any other target would
        // mean the value never appears.
        if (v == 100.0f) {
            // Uses the owner's "#.#" format, which rounds up, so 5.01 shows "5.1".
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
