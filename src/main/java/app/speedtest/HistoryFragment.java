/*
 * Shows stored speed-test results as a list with All, Today, Week and Month tabs and a share
 * action. onAttach saves the context, onCreate builds the loaders, and onCreateView binds views,
 * loads every result into allResults and shows it. The tab handlers then filter allResults by
 * date, so they depend on onCreateView having run. Each tab switch moves selectedButton into
 * previousButton, restyles both through highlightTab and hands a list to showResults, which
 * rebuilds the adapter.
 */
package app.speedtest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.util.RobotoTextView;

import androidx.fragment.app.Fragment;
import pages.HistoryCallback;
import history.HistoryDatabaseHelper;
import model.SpeedResult;
import speedtest.HistoryDatabase;
import speedtest.SpeedResultStyler;
import speedtest.ui.HistoryAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks on its own tabs and share text, and implements HistoryCallback, whose onPageShown
 * refreshes the list when new rows exist.
 */
public class HistoryFragment extends Fragment implements View.OnClickListener, HistoryCallback {
    public HistoryAdapter adapter;
    public Button allButton;
    /**
     * Full history loaded in onCreateView. The tab filters copy matching entries out of it, and
     * onPageShown refills it in place.
     */
    public List<SpeedResult> allResults;
    public Context context;
    /**
     * Set in onCreate to a SecondResultCallback over this fragment and passed to every adapter
     * that showResults creates.
     */
    public HistoryDatabaseHelper database;
    public LinearLayout deletelayout;
    public RobotoTextView downloadHeader;
    public RobotoTextView downloadLabel;
    public CircleProgressbar downloadProgress;
    public RobotoTextView downloadSpeedText;
    public RobotoTextView jitterHeader;
    public RobotoTextView jitterLabel;
    public CircleProgressbar jitterProgress;
    public RobotoTextView jitterSpeedText;
    public RobotoTextView jitterTitle;
    public LinearLayoutManager layoutManager;
    public Button monthButton;
    public List<SpeedResult> monthResults;
    public RobotoTextView networkname;
    /**
     * Together with selectedButton, holds the tab being left and the tab being entered, so
     * highlightTab can restyle both. At startup both point to allButton.
     */
    public Button previousButton;
    public RobotoTextView pingLabel;
    public CircleProgressbar pingProgress;
    public RobotoTextView pingSpeedText;
    public RobotoTextView pingTitle;
    public ImageView resetImage;
    public TextView resultCountText;
    public LinearLayout resultslayout;
    public Button selectedButton;
    public SpeedResult selectedResult;
    public RobotoTextView shareText;
    public RobotoTextView speedLabel;
    public SpeedResultStyler speedTestRunner;
    public Button todayButton;
    public List<SpeedResult> todayResults;
    public RobotoTextView uploadLabel;
    public CircleProgressbar uploadProgress;
    public RobotoTextView uploadSpeedText;
    public HistoryDatabase historyLoader;
    public RobotoTextView uploadHeader;
    public RecyclerView historyList;
    public List<SpeedResult> weekResults;
    public Button weekButton;

    public HistoryFragment() {
    }

    @Override // base.BaseFragment
    public void onStart() {
        super.onStart();
    }

    @Override // base.BaseFragment
    public void onStop() {
        super.onStop();
    }

    @Override // base.BaseFragment
    public void onPause() {
        super.onPause();
    }

    // Whole hours or days from date to date2, depending on str ("hour" or "days"); 0 for any other unit.
    public long elapsedUnits(Date date, Date date2, String str) {
        // Example: a gap of 190,800,000 ms gives 190,800,000 / 86,400,000 = 2 days, and the
        // remainder 18,000,000 / 3,600,000 = 5 hours.
        long diff = date2.getTime() - date.getTime();
        // Long division truncates toward zero, so a date2 earlier than date by less than a day
        // still yields 0 days.
        long j = diff / 86400000;
        long j2 = diff % 86400000;
        long j3 = j2 / 3600000;
        long j4 = j2 % 3600000;
        long j5 = j4 / 60000;
        long j6 = j4 % 60000;
        long j7 = j6 / 1000;
        // "hour" returns only the hours left over after whole days (0 to 23 for a positive gap),
        // for example 5 in the case above, not the total hours. A null unit throws
        // NullPointerException.
        return str.equals("hour") ? j3 : str.equals("days") ? j : 0L;
    }

    @Override // base.BaseFragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate and onCreateView build loaders, the layout manager and adapters from this
        // context, so they rely on attach coming first, which the fragment lifecycle provides.
        this.context = context;
    }

    @Override // base.BaseFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity();
        DateFormat.getDateTimeInstance().format(new Date());
        Calendar.getInstance();
        // Used once in onCreateView to load the initial list. onPageShown makes its own
        // HistoryDatabase instead.
        this.historyLoader = new HistoryDatabase(this.context);
        this.speedTestRunner = new SpeedResultStyler(getContext());
        this.database = new SecondResultCallback(this);
    }

    @Override // pages.HistoryCallback
    public void onPageHidden() {
    }

    @Override // pages.HistoryCallback
    public void onPageShown() {
        // Reads allResults, which is null until onCreateView runs, so this must not be called
        // before the view exists.
        List<SpeedResult> loadHistory = new HistoryDatabase(this.context).loadHistory();
        // Compares counts only: a deletion, or a change that keeps the count, leaves the old list.
        // A refresh shows all results even when another tab is highlighted.
        if (loadHistory.size() > this.allResults.size()) {
            this.allResults.clear();
            this.allResults.addAll(loadHistory);
            showResults(this.allResults);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The four tab cases share one pattern: record the old tab, highlight the new one, filter
        // allResults, then either show the filtered list or only toast when it is empty.
        switch (view.getId()) {
            case R.id.allBtn /* 2131230794 */:
                this.previousButton = this.selectedButton;
                this.selectedButton = this.allButton;
                highlightTab(this.selectedButton, this.previousButton);
                showResults(this.allResults);
                return;
            case R.id.monthBtn /* 2131230926 */:
                this.previousButton = this.selectedButton;
                this.selectedButton = this.monthButton;
                highlightTab(this.selectedButton, this.previousButton);
                // A fresh list on each tap keeps repeated taps from piling up duplicates.
                this.monthResults = new ArrayList();
                Date date = new Date();
                for (int i = 0; i < this.allResults.size(); i++) {
                    try {
                        // The date-only format reads the date at the start of the stored text, so
                        // each entry counts from midnight of its date. A limit of at most 30 keeps
                        // today plus the 30 dates before it.
                        if (elapsedUnits(DateFormat.getDateInstance().parse(this.allResults.get(i).getDate()), date, "days") <= 30) {
                            this.monthResults.add(this.allResults.get(i));
                        }
                    } catch (ParseException e) {
                        // As in the today filter, an unparsable row is skipped and the loop
                        // continues.
                        e.printStackTrace();
                        continue;
                    }
                }
                // On an empty filter the previous list and count stay on screen, even though the
                // tab highlight has already moved.
                if (this.monthResults.size() == 0) {
                    Toast.makeText(this.context.getApplicationContext(), "No History found for month", 0).show();
                    return;
                } else {
                    Toast.makeText(this.context.getApplicationContext(), "All History found for last 1 month", 0).show();
                    showResults(this.monthResults);
                    return;
                }
            // Builds a plain-text summary from selectedResult's stored strings, with ms and Mbps
            // units, and offers it through a chooser.
            case R.id.shareText /* 2131231007 */:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Test Result");
                intent.putExtra("android.intent.extra.TEXT", "Internet Speed Test Result \nProvided By : " + getResources().getString(R.string.app_name) + "\nPing " + this.selectedResult.getPing() + "ms\nJitter " + this.selectedResult.getJitter() + "ms\nDownload " + this.selectedResult.getDownload() + "Mbps\nUpload " + this.selectedResult.getUpload() + "Mbps\n Tested on " + this.selectedResult.getDate() + "\nYou Should Checkout this Cool App \nPlay Store Link: https://link.example/app");
                // The ActivityNotFoundException catch turns a missing share target into a long
                // toast instead of a crash.
                try {
                    startActivity(Intent.createChooser(intent, "Share Using"));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this.context, " unable to find  app in to resolve this action ", 1).show();
                    return;
                }
            case R.id.todayBtn /* 2131231060 */:
                this.previousButton = this.selectedButton;
                this.selectedButton = this.todayButton;
                highlightTab(this.selectedButton, this.previousButton);
                this.todayResults = new ArrayList();
                Date date2 = new Date();
                for (int i2 = 0; i2 < this.allResults.size(); i2++) {
                    try {
                        // Example: now is 15:00. An entry dated today parses to midnight, which is
                        // 15 hours back and gives 0 days, so it is kept. Any time yesterday gives
                        // 39 hours, which is 1 day, so it is dropped.
                        if (elapsedUnits(DateFormat.getDateInstance().parse(this.allResults.get(i2).getDate()), date2, "days") == 0) {
                            this.todayResults.add(this.allResults.get(i2));
                        }
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                }
                if (this.todayResults.size() == 0) {
                    Toast.makeText(this.context.getApplicationContext(), "No History found today", 0).show();
                    return;
                } else {
                    Toast.makeText(this.context.getApplicationContext(), "All History found today", 0).show();
                    showResults(this.todayResults);
                    return;
                }
            case R.id.weekBtn /* 2131231091 */:
                this.previousButton = this.selectedButton;
                this.selectedButton = this.weekButton;
                highlightTab(this.selectedButton, this.previousButton);
                this.weekResults = new ArrayList();
                Date date3 = new Date();
                for (int i3 = 0; i3 < this.allResults.size(); i3++) {
                    try {
                        // Example: a date 7 days ago at 15:00 now is 7 days 15 hours, which gives
                        // 7, so it is kept. A date 8 days ago gives 8 and is dropped, so the
                        // window is today plus 7 earlier dates.
                        if (elapsedUnits(DateFormat.getDateInstance().parse(this.allResults.get(i3).getDate()), date3, "days") <= 7) {
                            this.weekResults.add(this.allResults.get(i3));
                        }
                    } catch (ParseException e3) {
                        e3.printStackTrace();
                        continue;
                    }
                }
                if (this.weekResults.size() == 0) {
                    Toast.makeText(this.context.getApplicationContext(), "No History found for last week", 0).show();
                    return;
                } else {
                    Toast.makeText(this.context.getApplicationContext(), "All History found for last week", 0).show();
                    showResults(this.weekResults);
                    return;
                }
            // Any other view id leaves the screen unchanged.
            default:
                return;
        }
    }

    @Override // base.BaseFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_history, viewGroup, false);
        this.resultCountText = (TextView) inflate.findViewById(R.id.resultCountText);
        this.deletelayout = (LinearLayout) inflate.findViewById(R.id.deletelayout);
        this.resultslayout = (LinearLayout) inflate.findViewById(R.id.resultslayout);
        this.uploadProgress = (CircleProgressbar) inflate.findViewById(R.id.uploadProgress);
        this.downloadProgress = (CircleProgressbar) inflate.findViewById(R.id.downloadProgress);
        this.pingProgress = (CircleProgressbar) inflate.findViewById(R.id.pingProgress);
        this.jitterProgress = (CircleProgressbar) inflate.findViewById(R.id.jitterProgress);
        this.uploadHeader = (RobotoTextView) inflate.findViewById(R.id.uploadHeader);
        this.pingTitle = (RobotoTextView) inflate.findViewById(R.id.pingTitle);
        this.downloadLabel = (RobotoTextView) inflate.findViewById(R.id.downloadLabel);
        this.pingSpeedText = (RobotoTextView) inflate.findViewById(R.id.pingSpeedText);
        this.downloadHeader = (RobotoTextView) inflate.findViewById(R.id.downloadHeader);
        this.downloadSpeedText = (RobotoTextView) inflate.findViewById(R.id.downloadSpeedText);
        this.pingLabel = (RobotoTextView) inflate.findViewById(R.id.pingLabel);
        this.networkname = (RobotoTextView) inflate.findViewById(R.id.networkname);
        this.uploadLabel = (RobotoTextView) inflate.findViewById(R.id.uploadLabel);
        this.speedLabel = (RobotoTextView) inflate.findViewById(R.id.speedLabel);
        this.uploadSpeedText = (RobotoTextView) inflate.findViewById(R.id.uploadSpeedText);
        this.jitterTitle = (RobotoTextView) inflate.findViewById(R.id.jitterTitle);
        this.jitterLabel = (RobotoTextView) inflate.findViewById(R.id.jitterLabel);
        this.jitterSpeedText = (RobotoTextView) inflate.findViewById(R.id.jitterSpeedText);
        this.jitterHeader = (RobotoTextView) inflate.findViewById(R.id.jitterHeader);
        RobotoTextView robotoTextView = (RobotoTextView) inflate.findViewById(R.id.shareText);
        this.shareText = robotoTextView;
        // The share text is the only non-tab view that routes to this fragment's onClick.
        robotoTextView.setOnClickListener(this);
        this.allButton = (Button) inflate.findViewById(R.id.allBtn);
        this.todayButton = (Button) inflate.findViewById(R.id.todayBtn);
        this.weekButton = (Button) inflate.findViewById(R.id.weekBtn);
        this.monthButton = (Button) inflate.findViewById(R.id.monthBtn);
        this.resetImage = (ImageView) inflate.findViewById(R.id.resetAnimation);
        // The reset image has its own listener and does not go through onClick.
        this.resetImage.setOnClickListener(new SecondCardClickListener(this));
        // Both fields point to All, so the first highlightTab call leaves All styled as pressed.
        this.selectedButton = this.allButton;
        this.previousButton = this.selectedButton;
        this.allButton.setOnClickListener(this);
        this.todayButton.setOnClickListener(this);
        this.weekButton.setOnClickListener(this);
        this.monthButton.setOnClickListener(this);
        highlightTab(this.selectedButton, this.previousButton);
        // The four rings only display values, so their touch events are swallowed.
        blockTouch(this.uploadProgress);
        blockTouch(this.downloadProgress);
        blockTouch(this.pingProgress);
        blockTouch(this.jitterProgress);
        this.historyList = (RecyclerView) inflate.findViewById(R.id.historyList);
        // Loaded once here. The tab filters later work from this list without returning to the
        // database.
        this.allResults = this.historyLoader.loadHistory();
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the loader's order from top to
        // bottom.
        this.layoutManager = new LinearLayoutManager(this.context, 1, false);
        this.historyList.setLayoutManager(this.layoutManager);
        showResults(this.allResults);
        return inflate;
    }

    /**
     * Order matters: the old tab is unstyled before the new one is pressed, so passing the same
     * button twice leaves it pressed.
     */
    public final void highlightTab(Button button, Button button2) {
        button2.setBackground(this.context.getResources().getDrawable(R.drawable.slant_unpressed));
        button2.setTextColor(this.context.getResources().getColor(R.color.text_color));
        button.setBackground(this.context.getResources().getDrawable(R.drawable.slant_pressed));
        button.setTextColor(this.context.getResources().getColor(R.color.text_color));
    }

    /**
     * Creates a new adapter on every call rather than updating the old one. The count line reads,
     * for example, "3 results".
     */
    public final void showResults(List<SpeedResult> list) {
        this.resultCountText.setText(String.valueOf(list.size()) + " results");
        this.adapter = new HistoryAdapter(this.context, list, this.database);
        this.historyList.setAdapter(this.adapter);
    }

    // Makes the given view swallow all touch events.
    public final void blockTouch(View view) {
        // Each call attaches a new listener that holds this fragment.
        view.setOnTouchListener(new ConsumeSecondTouchListener(this));
    }
}
