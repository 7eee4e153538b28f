package app.speedtest;

import android.view.View;

public class SecondCardClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public SecondCardClickListener(HistoryFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View view){
        // Slides resultslayout 2000 px down over 1100 ms. SecondCardSwapListener swaps the panels when
        // it ends.
        fragment.resultslayout.animate().translationY(2000).alpha(1).setDuration(1100).setListener(new SecondCardSwapListener(this));
    }
}
