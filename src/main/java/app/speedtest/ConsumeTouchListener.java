package app.speedtest;

import android.view.MotionEvent;
import android.view.View;

/**
 * The fragment argument is ignored, and disableTouch makes one new instance per view.
 */
public class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener(ResultsFragment f){

    }

    // Swallows every touch so the view does not react to it.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent){
        return true;
    }
}
