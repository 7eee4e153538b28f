/*
 * Toggles one comparison row in or out of the results fragment's selected list when its details
 * button is tapped, and updates the button's text and icon to match. It then restyles the
 * fragment's action button according to whether exactly two results are now selected. The result
 * comes from the ItemSelectListener's list at the position captured when the row was bound.
 */
package speedtest.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.helpers.CommonHelper;

import app.speedtest.ItemSelectListener;
import app.speedtest.ResultsFragment;

import model.SpeedResult;

public class ResultSelectionListener implements View.OnClickListener {

    public final ComparisonAdapter adapter;
    public final int position;
    public final ComparisonAdapter.ComparisonViewHolder holder;

    public ResultSelectionListener(final ComparisonAdapter adapter, final int position, final ComparisonAdapter.ComparisonViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TextView detailsView = holder.detailsView;
        ItemSelectListener selectListener = (ItemSelectListener) adapter.callback;
        SpeedResult result = (SpeedResult) selectListener.list.get(position);

        // At most two results can be selected for comparison
        if (selectListener.fragment.selected.size() < 2 && !selectListener.fragment.selected.contains(result)) {
            CommonHelper.setTextFromRes(selectListener.fragment.context, 2131624065, detailsView);
            selectListener.fragment.selected.add(result);
            detailsView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (selectListener.fragment.selected.contains(result)) {
            selectListener.fragment.selected.remove(result);
            CommonHelper.setTextFromRes(selectListener.fragment.context, 2131623978, detailsView);
            detailsView.setCompoundDrawablesWithIntrinsicBounds(2131165324, 0, 0, 0);
        }

        Button button;
        Resources resources;
        int backgroundId;
        // Exactly two selected results pick one background, and any other count picks the other.
        // The text colour set afterwards is the same in both cases.
        if (selectListener.fragment.selected.size() == 2) {
            ResultsFragment fragment = selectListener.fragment;
            button = fragment.actionButton;
            resources = fragment.context.getResources();
            backgroundId = 2131165351;
        } else {
            ResultsFragment fragment = selectListener.fragment;
            button = fragment.actionButton;
            resources = fragment.context.getResources();
            backgroundId = 2131165352;
        }
        button.setBackground(resources.getDrawable(backgroundId));
        ResultsFragment fragment = selectListener.fragment;
        fragment.actionButton.setTextColor(fragment.context.getResources().getColor(2131034145));
    }
}
