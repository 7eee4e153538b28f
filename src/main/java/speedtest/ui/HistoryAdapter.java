/*
 * Binds saved SpeedResult rows into a RecyclerView history list, showing the network name, the
 * overall status with a status-based tint and text colour, and a relative time parsed from the
 * stored date text. Each row view gets one RevealClickListener when its holder is created. On a
 * tap, that listener looks up the row's current layout position in items and hands the result on
 * through listener, which it casts to SecondResultCallback. The items list and listener are shared
 * with that click listener through the public fields.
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

import history.HistoryDatabaseHelper;

import model.SpeedResult;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * In practice this must be a SecondResultCallback, since RevealClickListener casts it on every
     * row tap.
     */
    public HistoryDatabaseHelper listener;
    public Context context;
    public List<SpeedResult> items;


    public HistoryAdapter(Context context, List<SpeedResult> items, HistoryDatabaseHelper listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of items, so it follows edits to that shared list.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131427388, parent, false);
        HistoryViewHolder holder  =  new HistoryViewHolder(v);
        // The listener is attached once per holder rather than on each bind. It reads the holder's
        // layout position at tap time, so it stays correct as the holder is rebound to other rows.
        v.setOnClickListener(new RevealClickListener(this,holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder holder2 = (HistoryViewHolder) holder;
        // There is no view type override, so holders are reused across positions and each bind
        // must reset every view it touches.
        SpeedResult speedResultEntity = ((List<SpeedResult>) items).get(position);
        holder2.networkNameView.setText(speedResultEntity.getNetworkname());
        holder2.statusView.setText(speedResultEntity.getOverallstatus());

        // Statuses match by exact text, and a null status throws here. A status outside these six
        // keeps the tint and text colour from the holder's previous row. All six set the same text
        // colour and differ only in tint.
        if(speedResultEntity.getOverallstatus().equals("Poor")){
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034251)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Usual")){
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034278)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Fair")){
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034245)));
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
        }
        else if(speedResultEntity.getOverallstatus().equals("Good")){
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034202)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Excellent")){
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034199)));
        }
        else if(speedResultEntity.getOverallstatus().equals("Awesome")){
            CommonHelper.setTextColorFromRes(context, 2131034279, holder2.statusView);
            holder2.statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(2131034139)));
        }

        try {
            // The stored date must be in the default locale's date-time format. On a parse failure
            // the time view shows the stored text, not a recycled row's time.
            Date date = DateFormat.getDateTimeInstance().parse(speedResultEntity.getDate());
            long time = date.getTime();
            holder2.timeView.setReferenceTime(time);
        } catch (ParseException e) {
            e.printStackTrace();
            holder2.timeView.setReferenceTime(-1);
            holder2.timeView.setText(speedResultEntity.getDate());
        }

    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{

        public TextView networkNameView;
        public TextView statusView;
        public RelativeTimeTextView timeView;

        public HistoryViewHolder(View itemView){
            super(itemView);
            networkNameView  = (TextView)itemView.findViewById(R.id.networkName);
            statusView = (TextView)itemView.findViewById(R.id.resultStatus);
            // Each lookup assumes the inflated layout holds the view, and a missing id leaves the
            // field null.
            timeView = (RelativeTimeTextView)itemView.findViewById(R.id.timeView);
        }
    }
}
