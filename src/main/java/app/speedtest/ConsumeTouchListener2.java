/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 * The constructor argument is ignored.
 */
package app.speedtest;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener2 implements View.OnTouchListener {

    public ConsumeTouchListener2(SpeedTestFragment speedtest) {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
