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

/**
 * Opens the result card for the tapped history row. All four gauges are reset before the card
 * comes in.
 */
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
        // -1 means no pre-layout position. The current position is then used, as getLayoutPosition
        // does.
        int preLayoutPosition = viewHolder.mPreLayoutPosition;
        SpeedResult result = items.get(preLayoutPosition == -1 ? viewHolder.mPosition : preLayoutPosition);
        // The adapter's listener must be a SecondResultCallback, or this cast throws.
        SecondResultCallback callback = (SecondResultCallback) listener;
        Boolean.valueOf(true);
        callback.fragment.setResultShown(true);

        // Reset the gauges before the selected result is shown
        HistoryFragment fragment = callback.fragment;
        CommonHelper.setProgressColorFromRes(fragment.context, 2131034206, fragment.firstProgress);
        CommonHelper.setProgressColorFromRes(fragment.context, 2131034206, fragment.secondProgress);
        CommonHelper.setProgressColorFromRes(fragment.context, 2131034206, fragment.fourthProgress);
        CommonHelper.setProgressColorFromRes(fragment.context, 2131034206, fragment.thirdProgress);
        CommonHelper.setProgressBackgroundColorFromRes(fragment.context, 2131034206, fragment.firstProgress);
        CommonHelper.setProgressBackgroundColorFromRes(fragment.context, 2131034206, fragment.secondProgress);
        CommonHelper.setProgressBackgroundColorFromRes(fragment.context, 2131034206, fragment.fourthProgress);
        CommonHelper.setProgressBackgroundColorFromRes(fragment.context, 2131034206, fragment.thirdProgress);
        fragment.firstProgress.setProgress(2.0F);
        fragment.thirdProgress.setProgress(2.0F);
        fragment.fourthProgress.setProgress(2.0F);
        fragment.secondProgress.setProgress(2.0F);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.firstLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.secondLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.thirdLabel);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.fourthLabel);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.firstValue);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.secondValue);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.thirdValue);
        CommonHelper.setTextFromRes(fragment.context, 2131624099, fragment.fourthValue);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.firstValue);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.secondValue);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.thirdValue);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034145, fragment.fourthValue);
        // 4 is View.INVISIBLE, so the status labels keep their space while hidden.
        fragment.firstStatus.setVisibility(4);
        fragment.secondStatus.setVisibility(4);
        fragment.thirdStatus.setVisibility(4);
        fragment.fourthStatus.setVisibility(4);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.thirdStatus);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.fourthStatus);
        CommonHelper.setTextColorFromRes(fragment.context, 2131034279, fragment.firstStatus);

        // Slide the list away and bring in the result card
        callback.fragment.listContainer.animate().translationY(2000.0F).alpha(1.0F).setDuration(900L).setListener(new SecondCardHideListener(callback));
        // 0 is View.VISIBLE. The card is parked 10000 px down so that it slides up from off
        // screen.
        callback.fragment.resultContainer.setVisibility(0);
        callback.fragment.resultContainer.setTranslationY(10000.0F);
        // The selected result goes to the listener of this 1500 ms slide, which lasts longer than
        // the list's 900 ms exit.
        callback.fragment.resultContainer.animate().translationY(0.0F).alpha(1.0F).setDuration(1500L).setListener(new SecondResultBindListener(callback, result));
    }
}
