package speedtest;

import android.widget.TextView;

import app.helpers.CommonHelper;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

/**
 * Listener attached by showPingResult. The value text stays as it is until progress reaches
 * exactly 100, and then it is filled in and darkened.
 */
public class BoxedDialProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    /**
     * The owner of this listener instance.
     */
    public final SpeedResultStyler owner;

    /**
     * TextView that shows the formatted value.
     */
    public final TextView valueView;

    /**
     * Ping value
     */
    public final Double value;

    /**
     * Optional second view that is recolored as well.
     */
    public final TextView extraView;

    /**
     * Constructor for the BoxedDialProgressListener class.
     *
     * @param owner reference to the SpeedResultStyler.
     * @param valueView TextView for the ping value.
     * @param value Ping value.
     */
    public BoxedDialProgressListener(SpeedResultStyler owner, TextView valueView, Double value, TextView extraView) {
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
        // The exact comparison works because showPingResult targets 100f. Any other target would
        // mean the value never appears.
        if (v == 100.0f) {
            // Uses the owner's "#.#" format, which rounds up, so 23.41 shows "23.5".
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
