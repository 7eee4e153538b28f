/*
 * Shows a final value on a circular dial when its fill animation finishes. When progress reaches
 * exactly 100, it writes the owner's formatted value into valueView and recolors valueView, and
 * extraView if one was given. The start and stop tracking callbacks do nothing.
 */
package speedtest;

import android.widget.TextView;

import app.helpers.CommonHelper;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

public class BoxedValueProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    public final SpeedResultStyler owner;
    public final TextView valueView;
    public final Double value;
    public final TextView extraView;

    public BoxedValueProgressListener(SpeedResultStyler owner, TextView valueView, Double value, TextView extraView) {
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
        // Exact float equality, so 99.9 does nothing. Only a reported value of precisely 100
        // renders the text, and it renders again each time 100 is reported.
        if (v == 100.0f) {
            // A Double argument resolves to DecimalFormat.format(Object), which throws
            // IllegalArgumentException for a null value.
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
