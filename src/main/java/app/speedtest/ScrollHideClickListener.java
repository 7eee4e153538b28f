/*
 * Handles the expand button. It slides detailsScroll 2000 px down over 1100 ms, then
 * ResultSwapListener swaps the details card back in.
 */
package app.speedtest;

import android.view.View;

public class ScrollHideClickListener implements View.OnClickListener{

    public final ResultsFragment fragment;

    public ScrollHideClickListener(ResultsFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v){
        fragment.detailsScroll.animate().translationY(2000).alpha(1).setDuration(1100).setListener(new ResultSwapListener(this));
    }
}
