package app.speedtest;

import android.view.MotionEvent;
import android.view.View;

/**
 * The fragment argument is ignored and no state is kept, so every instance behaves the same.
 */
public class ConsumeSecondTouchListener implements View.OnTouchListener {

    public ConsumeSecondTouchListener(HistoryFragment f){

    }

    // Swallows every touch so the view does not react to it.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent){
        return true;
    }
}
