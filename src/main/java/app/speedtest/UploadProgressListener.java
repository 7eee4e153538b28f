/*
 * Last ring in the chain: when the upload ring reports 100 it completes the shared SpeedResult,
 * writes it as one row of the History table and resets the screen for a retest. The date and
 * network label are stamped here, so each saved row carries the time the upload finished. It also
 * clears the running flag, starts the SpeedCheck service only on the first completed test, and
 * asks MainActivity to show an interstitial.
 */
package app.speedtest;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.services.SpeedCheck;
import app.helpers.CommonHelper;
import model.SpeedResult;

import java.text.DateFormat;
import java.util.Date;

public class UploadProgressListener implements CircleProgressbar.OnProgressbarChangeListener {
    public final SpeedTestFragment holder;
    public final TextView uploadText;
    public final double uploadValue;

    public UploadProgressListener(SpeedTestFragment speedtest, double d, TextView textView) {
        this.holder = speedtest;
        this.uploadValue = d;
        this.uploadText = textView;
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStartTracking(CircleProgressbar circleProgressbar) {
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onProgressChanged(CircleProgressbar circleProgressbar, float f, boolean z) {
        // Exact 100.0 comparison: partial progress does nothing.
        if (f == 100.0f) {
            CommonHelper.setTextFromRes(this.holder.context, R.string.start_upload, this.holder.startButton);
            this.holder.result.setUpload(this.holder.decimalFormat.format(this.uploadValue));
            this.uploadText.setText(this.holder.decimalFormat.format(this.uploadValue));
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.uploadText);
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.holder.uploadTextView);
            // Saved in date-time format. HistoryFragment later reads only the leading date part
            // when filtering.
            this.holder.result.setDate(DateFormat.getDateTimeInstance().format(new Date()));
            // The packetloss field is filled with the network type label's current text.
            this.holder.result.setPacketloss(this.holder.networkTypeView.getText().toString());
            // Store the finished result in the History table
            SQLiteOpenHelper settingsStore = this.holder.settingsStore;
            SpeedResult result = this.holder.result;
            // Each column name below must match the History table that HistoryFragment's loader
            // reads back.
            SQLiteDatabase writableDatabase = settingsStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("networkname", result.getNetworkname());
            values.put("download", result.getDownload());
            values.put("upload", result.getUpload());
            values.put("ping", result.getPing());
            values.put("jitter", result.getJitter());
            values.put("packetloss", result.getPacketloss());
            values.put("date", result.getDate().toString());
            values.put("overallstatus", result.getOverallstatus());
            writableDatabase.insert("History", null, values);
            // The database is closed right after the single insert, so each completed test opens
            // and closes its own connection.
            writableDatabase.close();
            // Marks the test as finished before the UI is reset for a retest.
            this.holder.prefsHelper.setTestRunning(false);
            this.holder.animationView.setRotation(0.0f);
            this.holder.animationView.setAnimation(R.raw.speedtestloop);
            this.holder.animationView.playAnimation();
            // loop(false) makes the finishing animation play once instead of repeating.
            this.holder.animationView.loop(false);
            // The start button is enabled again and relabelled as retest, so the user can begin a
            // new run.
            this.holder.startButton.setClickable(true);
            this.holder.startButton.setBackground(this.holder.context.getResources().getDrawable(R.drawable.slant_unpressed));
            CommonHelper.setTextColorFromRes(this.holder.context, R.color.text_color, this.holder.startButton);
            CommonHelper.setTextFromRes(this.holder.context, R.string.retest, this.holder.startButton);
            this.holder.shareButton.setVisibility(View.VISIBLE);
            // "isFirst" defaults to true and is set to false with apply before the service starts,
            // so only the first completed test sends commandType 1 to SpeedCheck.
            if (this.holder.prefsHelper.prefs.getBoolean("isFirst", true)) {
                this.holder.shareIntent = new Intent(this.holder.context, SpeedCheck.class);
                SharedPreferences.Editor editor = this.holder.prefsHelper.prefs.edit();
                editor.putBoolean("isFirst", false);
                editor.apply();
                this.holder.shareIntent.putExtra("commandType", 1);
                this.holder.context.startService(this.holder.shareIntent);
            }
            // Skipped when the fragment is detached. The cast requires the host activity to be a
            // MainActivity, otherwise it throws ClassCastException.
            if (this.holder.getActivity() != null) {
                ((MainActivity) this.holder.getActivity()).showInterstitialAd();
            }
        }
    }

    @Override // com.jackandphantom.circularprogressbar.CircleProgressbar.OnProgressbarChangeListener
    public void onStopTracking(CircleProgressbar circleProgressbar) {
    }
}
