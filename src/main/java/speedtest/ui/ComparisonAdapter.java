/*
 * Binds a list of SpeedResult rows into a RecyclerView for picking results to compare. Each row
 * shows the network name, the overall status with a tint chosen by status, and a relative time
 * parsed from the stored date text. Tapping a row's details button goes to a
 * ResultSelectionListener built with this adapter, the row's position and its holder. That
 * listener reads callback, so callback must be set before rows can be tapped.
 */
package speedtest.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CommonHelper;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import model.SpeedResult;

public class ComparisonAdapter extends RecyclerView.Adapter {

    /**
     * Expected to be an ItemSelectListener, because ResultSelectionListener casts it and reads its
     * list and fragment on each details tap.
     */
    public Callback callback;
    public Context context;
    public List<SpeedResult> items;


    /**
     * Keeps the list reference it is given, so later changes to that list show once the adapter is
     * notified.
     */
    public ComparisonAdapter(Context context, List<SpeedResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is not used here, and every row inflates the same layout.
        return new ComparisonViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131427365, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a recycled holder for
        // the same position it was first bound to.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ComparisonViewHolder holder2 = (ComparisonViewHolder)  holder;
        SpeedResult speedResultEntity = items.get(position);
        holder2.networkNameView.setText(speedResultEntity.getNetworkname());
        holder2.statusView.setText(speedResultEntity.getOverallstatus());

        // Statuses match by exact, case-sensitive text, and a null status throws here. A status
        // outside these six keeps the holder's current tint. Only "Fair" also sets the text
        // colour.
        if(speedResultEntity.getOverallstatus().equals("Poor")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034251)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Usual")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034278)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Fair")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034245)));
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
        }
        else if(speedResultEntity.getOverallstatus().equals("Good")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034202)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Excellent")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034199)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Awesome")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034139)));
        }

        try {
            // The stored date must be in the default locale's date-time format. On a parse failure
            // the time view shows the stored text, not a recycled row's time, and binding goes on.
            Date date = DateFormat.getDateTimeInstance().parse(speedResultEntity.getDate());
            long time = date.getTime();
            holder2.timeView.setReferenceTime(time);
        } catch (ParseException e) {
            e.printStackTrace();
            holder2.timeView.setReferenceTime(-1);
            holder2.timeView.setText(speedResultEntity.getDate());
        }

        // The listener captures this bind's position, so each bind replaces the old listener with
        // a new one. That position indexes the callback's list, not items.
        holder2.detailsView.setOnClickListener(new ResultSelectionListener(this,position,holder2));
    }

    public interface Callback{
    }

    public class ComparisonViewHolder extends RecyclerView.ViewHolder{

        public TextView detailsView;
        public TextView statusView;
        public TextView networkNameView;
        public RelativeTimeTextView timeView;

        public ComparisonViewHolder(View itemView){
            super(itemView);
            networkNameView  = (TextView)itemView.findViewById(R.id.networkName);
            statusView = (TextView)itemView.findViewById(R.id.resultStatus);
            timeView = (RelativeTimeTextView)itemView.findViewById(R.id.timeView);
            detailsView = (TextView)itemView.findViewById(R.id.detailsButton);
        }
    }
}
