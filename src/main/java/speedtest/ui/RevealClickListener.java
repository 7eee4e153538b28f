/*
 * Handles a tap on a history row. It finds the tapped SpeedResult and stores it on the
 * HistoryFragment reached through the adapter's listener. It then resets the fragment's four
 * progress gauges and their labels to a common look, and animates the list layout away and the
 * results layout in. The hide animation reports to a SecondCardHideListener and the reveal
 * animation to a SecondResultBindListener, which is handed the same result.
 */
package speedtest.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CommonHelper;

import java.util.List;

import app.speedtest.HistoryFragment;
import app.speedtest.SecondCardHideListener;
import app.speedtest.SecondResultBindListener;
import app.speedtest.SecondResultCallback;

import history.HistoryDatabaseHelper;

import model.SpeedResult;

public class RevealClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder holder;

    public RevealClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder){
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        HistoryDatabaseHelper listener = adapter.listener;
        List<SpeedResult> items = adapter.items;
        RecyclerView.ViewHolder viewHolder = holder;
        // The position is read at tap time, so it matches whatever row the holder currently shows.
        SpeedResult result = items.get(viewHolder.getLayoutPosition());
        SecondResultCallback callback = (SecondResultCallback) listener;
        // The result is stored before any animation starts, so it is already set once the
        // animations below begin.
        callback.fragment.selectedResult = result;

        // Reset the gauges before the selected result is shown
        HistoryFragment fragment = callback.fragment;
        CommonHelper.setForegroundProgressColor(fragment.context, 2131034206, fragment.uploadProgress);
        CommonHelper.setForegroundProgressColor(fragment.context, 2131034206, fragment.pingProgress);
        CommonHelper.setForegroundProgressColor(fragment.context, 2131034206, fragment.jitterProgress);
        CommonHelper.setForegroundProgressColor(fragment.context, 2131034206, fragment.downloadProgress);
        CommonHelper.setProgressBackgroundColor(fragment.context, 2131034206, fragment.uploadProgress);
        CommonHelper.setProgressBackgroundColor(fragment.context, 2131034206, fragment.pingProgress);
        CommonHelper.setProgressBackgroundColor(fragment.context, 2131034206, fragment.jitterProgress);
        CommonHelper.setProgressBackgroundColor(fragment.context, 2131034206, fragment.downloadProgress);
        fragment.uploadProgress.setProgress(2.0F);
        fragment.downloadProgress.setProgress(2.0F);
        fragment.jitterProgress.setProgress(2.0F);
        fragment.pingProgress.setProgress(2.0F);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.jitterHeader);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.jitterLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.jitterTitle);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.jitterSpeedText);
        // One string resource goes into four text views, replacing whatever they showed for an
        // earlier result.
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.downloadHeader);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.pingLabel);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.uploadLabel);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.downloadSpeedText);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.downloadHeader);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.pingLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.uploadLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.downloadSpeedText);
        // Visibility 4 is View.INVISIBLE, so these views are hidden but keep their layout space.
        fragment.uploadHeader.setVisibility(4);
        fragment.downloadLabel.setVisibility(4);
        fragment.pingTitle.setVisibility(4);
        fragment.pingSpeedText.setVisibility(4);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.pingTitle);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.pingSpeedText);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.uploadHeader);

        // Slide the list away and bring in the result card
        callback.fragment.deletelayout.animate().translationY(2000.0F).alpha(1.0F).setDuration(900L).setListener(new SecondCardHideListener(callback));
        // The card is made visible (0 is View.VISIBLE) and pushed 10000 pixels down before its
        // animation starts, so it enters from below. Reversing these steps would show the card
        // briefly at its final spot.
        callback.fragment.resultslayout.setVisibility(0);
        callback.fragment.resultslayout.setTranslationY(10000.0F);
        // At 1500 ms this runs longer than the 900 ms hide, so the card is still moving after the
        // list has gone.
        callback.fragment.resultslayout.animate().translationY(0.0F).alpha(1.0F).setDuration(1500L).setListener(new SecondResultBindListener(callback, result));
    }
}
