// Stand-in for the circular progress bar library's CircleProgressbar (not served on Maven Central):
// a View drawing a background ring and a progress arc (0-100); setProgressWithAnimation(target, ms) animates the progress to
// the target with a ValueAnimator, reporting each step to the listener and ending exactly on the target.
package com.jackandphantom.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressbar extends View {

    public interface OnProgressbarChangeListener {
        void onProgressChanged(CircleProgressbar circleProgressbar, float progress, boolean fromUser);

        void onStartTracking(CircleProgressbar circleProgressbar);

        void onStopTracking(CircleProgressbar circleProgressbar);
    }

    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private OnProgressbarChangeListener listener;

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{foreground, background}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(12f);
            p.setColor(0xFF808080);
        }
        foreground.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setForegroundProgressColor(int color) {
        foreground.setColor(color);
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setOnProgressbarChangeListener(OnProgressbarChangeListener listener) {
        this.listener = listener;
    }

    /** Animates from the current progress to target over ms milliseconds. */
    public void setProgressWithAnimation(final float target, int ms) {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ms);
        animator.addUpdateListener(animation -> {
            setProgress(animation.getAnimatedFraction() == 1f ? target : (Float) animation.getAnimatedValue());
            if (listener != null) listener.onProgressChanged(this, progress, false);
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foreground.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, background);
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, foreground);
    }
}
