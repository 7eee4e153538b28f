/*
 * Turns a finished measurement into a colored dial. Each show method picks a color and a status
 * label from the value's band and passes them to styleProgressBar. It then animates the dial to
 * 100 over animationDuration and registers a listener that writes the value once the dial is full.
 * The listeners read context and formatter back from this object, so replacing either field after
 * a show call changes how that pending value is rendered. Speed and jitter use one band table,
 * while ping and packet loss each have their own.
 */
package speedtest;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.helpers.CommonHelper;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.util.RobotoTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SpeedResultStyler {

    /**
     * Context used to look up colors and strings.
     */
    public Context context;

    /**
     * Decimal formatter.
     */
    public DecimalFormat formatter;

    /**
     * Animation time
     */
    public int animationDuration = 800;

    /**
     * Constructor for the SpeedResultStyler class.
     * @param context context used by this SpeedResultStyler
     */
    public SpeedResultStyler(Context context) {
        this.context = context;
        // One decimal place at most, and no trailing zero. With CEILING rounding, 12.34 becomes
        // "12.4", 12.0 becomes "12", and -1.25 becomes "-1.2".
        this.formatter = new DecimalFormat("#.#");
        this.formatter.setRoundingMode(RoundingMode.CEILING);
    }

    /**
     * Styles the progress bar
     *
     * @param progressBar The progress bar.
     * @param color       The theme color.
     * @param statusView  The view showing the network status.
     * @param status      The network status text.
     */
    public final void styleProgressBar(
            CircleProgressbar progressBar,
            int color,
            RobotoTextView statusView,
            String status) {
        // Foreground and background get the same color, so the full ring shows the band color no
        // matter how far it has filled.
        progressBar.setForegroundProgressColor(color);
        progressBar.setBackgroundProgressColor(color);
        statusView.setText(status);
        statusView.setVisibility(View.VISIBLE);
        statusView.setBackgroundTintList(ColorStateList.valueOf(color));
        // The match is case-sensitive and exact. Only the status "Fair" gets its text recolored;
        // any other status keeps its current text color. A null status has already been passed to
        // setText, but it throws NullPointerException here.
        if (status.equals("Fair")) {
            CommonHelper.setTextColorFromRes(context, R.color.colorPrimaryDark, statusView);
        }
    }

    /**
     * Classifies a speed value into one of six bands, styles the dial with that band, and hands
     * the raw value to a PingRatingListener for display once the dial fills.
     */
    public void showSpeedResult(CircleProgressbar speedResultBar,
                                       TextView speedResultValue,
                                       double value,
                                       TextView nullView,
                                       RobotoTextView speedResultStatus) {
        int barColor;
        String valueText;
        // The branches are tested in order: [2, 4) good, [4, 6) slow, [6, 10) ok, and 10 or more
        // fast. Anything below 2, or NaN, falls through to the last two branches.
        if (value >= 2.0d && value < 4.0d) {
            barColor = context.getResources().getColor(R.color.colorGoodNetwork);
            valueText = context.getResources().getString(R.string.good);
        } else if (value >= 4.0d && value < 6.0d) {
            barColor = context.getResources().getColor(R.color.colorSlowNetwork);
            valueText = context.getResources().getString(R.string.slow);
        } else if (value >= 6.0d && value < 10.0d) {
            barColor = context.getResources().getColor(R.color.colorOkNetwork);
            valueText = context.getResources().getString(R.string.ok);
        } else if (value >= 10.0d) {
            barColor = context.getResources().getColor(R.color.colorFastNetwork);
            valueText = context.getResources().getString(R.string.fast);
        } else if (value <= 1.0d || value >= 2.0d) {
            barColor = context.getResources().getColor(R.color.colorUnknownNetwork);
            valueText = context.getResources().getString(R.string.unknown);
        } else {
            barColor = context.getResources().getColor(R.color.colorBadNetwork);
            valueText = context.getResources().getString(R.string.bad);
        }
        styleProgressBar(speedResultBar, barColor, speedResultStatus, valueText);
        // Progress always animates to 100 whatever the band, because the listener fires only when
        // progress reaches exactly 100.
        speedResultBar.setProgressWithAnimation(100f, animationDuration);
        // Registering a listener replaces whatever listener this bar had before, so each show call
        // governs only the latest value.
        speedResultBar.setOnProgressbarChangeListener(
                new PingRatingListener(this, speedResultValue, value, nullView));
    }

    public void showPingResult(CircleProgressbar pingResultBar,
                             TextView pingResultValue,
                             Double value,
                             TextView nullView,
                             RobotoTextView pingResultStatus) {
        // Up to 30.0 inclusive is fast, above it poor. A null value throws NullPointerException
        // when it is unboxed here.
        if(value <= 30.0) {
            int barColor = context.getResources().getColor(R.color.colorFastNetwork);
            String valueText = context.getResources().getString(R.string.fast);
            styleProgressBar(pingResultBar, barColor, pingResultStatus, valueText);
        } else if (value > 30.0) {
            int barColor = context.getResources().getColor(R.color.colorUnknownNetwork);
            String valueText = context.getResources().getString(R.string.poor);
            styleProgressBar(pingResultBar, barColor, pingResultStatus, valueText);
        }
        pingResultBar.setProgressWithAnimation(100f, animationDuration);
        // The unboxed check above has already thrown for null, so the listener never receives a
        // null value from this method.
        pingResultBar.setOnProgressbarChangeListener(
                new BoxedDialProgressListener(this, pingResultValue, value, nullView));
    }

    /**
     * Uses the same band table as showSpeedResult. For example, 3.0 is good, 7.5 is ok, 1.5 is bad
     * and 0.8 is unknown. The value is then shown by a JitterRatingListener.
     */
    public void showJitterResult(CircleProgressbar jitterResultBar,
                                       TextView jitterResultValue,
                                        double value,
                                       TextView nullView,
                                       RobotoTextView jitterResultStatus) {
        int barColor;
        String valueText;
        if (value >= 2.0d && value < 4.0d) {
            barColor = context.getResources().getColor(R.color.colorGoodNetwork);
            valueText = context.getResources().getString(R.string.good);
        } else if (value >= 4.0d && value < 6.0d) {
            barColor = context.getResources().getColor(R.color.colorSlowNetwork);
            valueText = context.getResources().getString(R.string.slow);
        } else if (value >= 6.0d && value < 10.0d) {
            barColor = context.getResources().getColor(R.color.colorOkNetwork);
            valueText = context.getResources().getString(R.string.ok);
        } else if (value >= 10.0d) {
            barColor = context.getResources().getColor(R.color.colorFastNetwork);
            valueText = context.getResources().getString(R.string.fast);
        } else if (value <= 1.0d || value >= 2.0d) {
            barColor = context.getResources().getColor(R.color.colorUnknownNetwork);
            valueText = context.getResources().getString(R.string.unknown);
        } else {
            barColor = context.getResources().getColor(R.color.colorBadNetwork);
            valueText = context.getResources().getString(R.string.bad);
        }
        styleProgressBar(jitterResultBar, barColor, jitterResultStatus, valueText);
        jitterResultBar.setProgressWithAnimation(100f, animationDuration);
        jitterResultBar.setOnProgressbarChangeListener(
                new JitterRatingListener(this, jitterResultValue, value, nullView));
    }

    public void showPacketLossResult(CircleProgressbar packetLossResultBar,
                                             TextView packetLossResultValue,
                                             Double value,
                                             TextView nullView,
                                             RobotoTextView packetLossResultStatus) {
        // Bands: up to 50 fast, (50, 70] ok, (70, 100] slow, (100, 150] good, and above 150 poor.
        // A null value throws NullPointerException when it is unboxed.
        if(value <= 50.0) {
            int barColor = context.getResources().getColor(R.color.colorFastNetwork);
            String valueText = context.getResources().getString(R.string.fast);
            styleProgressBar(packetLossResultBar, barColor, packetLossResultStatus, valueText);
        } else if (value > 50.0  && value <= 70.0) {
            int barColor = context.getResources().getColor(R.color.colorOkNetwork);
            String valueText = context.getResources().getString(R.string.ok);
            styleProgressBar(packetLossResultBar, barColor, packetLossResultStatus, valueText);
        } else if (value > 70.0  && value <= 100.0) {
            int barColor = context.getResources().getColor(R.color.colorSlowNetwork);
            String valueText = context.getResources().getString(R.string.slow);
            styleProgressBar(packetLossResultBar, barColor, packetLossResultStatus, valueText);
        } else if (value > 100.0  && value <= 150.0) {
            int barColor = context.getResources().getColor(R.color.colorGoodNetwork);
            String valueText = context.getResources().getString(R.string.good);
            styleProgressBar(packetLossResultBar, barColor, packetLossResultStatus, valueText);
        } else if (value > 150.0) {
            int barColor = context.getResources().getColor(R.color.colorUnknownNetwork);
            String valueText = context.getResources().getString(R.string.poor);
            styleProgressBar(packetLossResultBar, barColor, packetLossResultStatus, valueText);
        }
        packetLossResultBar.setProgressWithAnimation(100f, animationDuration);
        // The value is handed to BoxedValueProgressListener as the same Double that was unboxed
        // for the band checks.
        packetLossResultBar.setOnProgressbarChangeListener(
                new BoxedValueProgressListener(this, packetLossResultValue, value, nullView));
    }
}
