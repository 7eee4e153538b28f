/*
 * Lists saved speed-test records and compares two of them side by side. onAttach must run before
 * onCreateView: it supplies the context and the HistoryDatabase that onCreateView uses to bind
 * every view, load the history and pass it to showResults, which resets the selection and installs
 * a fresh ComparisonAdapter. onClick reads the selected records and, with exactly two, slides
 * detailsCard away, slides detailsScroll in and fills a left and a right column. The expand button
 * reverses that swap through ScrollHideClickListener and ResultSwapListener, and onPageShown
 * reloads the list when more records exist than were last loaded.
 */
package app.speedtest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.util.RobotoTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import pages.HistoryCallback;
import model.SpeedResult;
import speedtest.HistoryDatabase;
import speedtest.SpeedResultStyler;
import speedtest.ui.ComparisonAdapter;

public class ResultsFragment extends Fragment implements View.OnClickListener, HistoryCallback {

    /**
     * Right-hand comparison column, filled by onClick from selected.get(1); the unit views go to
     * metricsAnimator together with the values.
     */
    public RobotoTextView secondNetworkName;
    public RobotoTextView secondPingText;
    public RobotoTextView secondDownloadText;
    public RobotoTextView secondJitterText;
    public RobotoTextView secondUploadText;
    public RobotoTextView secondPingUnit;
    public RobotoTextView secondDownloadUnit;
    public RobotoTextView secondJitterUnit;
    public RobotoTextView secondUploadUnit;
    /**
     * Left-hand comparison column, filled by onClick from selected.get(0).
     */
    public RobotoTextView firstNetworkName;
    public RobotoTextView firstPingText;
    public RobotoTextView firstDownloadText;
    public RobotoTextView firstPingUnit;
    public RobotoTextView firstDownloadUnit;
    public RobotoTextView firstJitterText;
    public RobotoTextView firstUploadText;
    public RobotoTextView firstJitterUnit;
    public RobotoTextView firstUploadUnit;
    /**
     * Comparison panel; onClick makes it visible and slides it in, and the expand button slides it
     * out.
     */
    public ScrollView detailsScroll;
    /**
     * Panel that slides out and goes GONE when a comparison opens, and comes back when the expand
     * button is pressed.
     */
    public LinearLayout detailsCard;
    public RecyclerView resultList;
    /**
     * Display-only circles; onCreateView makes each one swallow its own touches.
     */
    public CircleProgressbar firstPingCircle;
    public CircleProgressbar firstDownloadCircle;
    public CircleProgressbar firstJitterCircle;
    public CircleProgressbar firstUploadCircle;
    public CircleProgressbar secondPingCircle;
    public CircleProgressbar secondDownloadCircle;
    public CircleProgressbar secondJitterCircle;
    public CircleProgressbar secondUploadCircle;
    public ImageView expandButton;
    public RelativeTimeTextView firstDate;
    public RelativeTimeTextView secondDate;
    public LinearLayoutManager layoutManager;
    /**
     * Set in onCreateView and replaced by onPageShown only with a larger list.
     */
    public List<SpeedResult> results;
    public TextView comparisonText;
    /**
     * Set in onAttach; showResults and onClick read resources through it, so both need the
     * fragment attached.
     */
    public Context context;
    /**
     * Opened in onAttach and used once in onCreateView; onPageShown opens its own.
     */
    public HistoryDatabase repository;
    public Button actionButton;
    /**
     * Records chosen for comparison; created in onCreateView, emptied by every showResults call,
     * and read by onClick, which acts only when it holds exactly two.
     */
    public List<SpeedResult> selected;
    public TextView countText;
    /**
     * Null until the first comparison; onClick builds a new one each time.
     */
    public SpeedResultStyler metricsAnimator;
    /**
     * Replaced on every showResults call along with its callback.
     */
    public ComparisonAdapter adapter;

    public ResultsFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both are set here because onCreateView, which runs later in the lifecycle, reads
        // resources through context and loads history through repository.
        this.context = context;
        this.repository = new HistoryDatabase(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No options menu while the list shows; onClick turns it on when a comparison opens.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToRoot is false because the fragment returns the view and its container adds it.
        View view = inflater.inflate(R.layout.content_results, container, false);
        // The root swallows touches its children leave unhandled, so they do not pass through to
        // views beneath this layout.
        disableTouch(view);
        this.countText = (TextView) view.findViewById(R.id.countText);
        this.detailsCard = (LinearLayout) view.findViewById(R.id.detailsCard);
        this.detailsScroll = (ScrollView) view.findViewById(R.id.detailsScroll);
        this.comparisonText = (TextView) view.findViewById(R.id.comparisonText);
        this.firstNetworkName = (RobotoTextView) view.findViewById(R.id.firstNetworkName);
        this.firstPingText = (RobotoTextView) view.findViewById(R.id.firstPingText);
        this.firstPingUnit = (RobotoTextView) view.findViewById(R.id.firstPingUnit);
        this.firstDownloadText = (RobotoTextView) view.findViewById(R.id.firstDownloadText);
        this.firstDownloadUnit = (RobotoTextView) view.findViewById(R.id.firstDownloadUnit);
        this.firstJitterText = (RobotoTextView) view.findViewById(R.id.firstJitterText);
        this.firstJitterUnit = (RobotoTextView) view.findViewById(R.id.firstJitterUnit);
        this.firstUploadText = (RobotoTextView) view.findViewById(R.id.firstUploadText);
        this.firstUploadUnit = (RobotoTextView) view.findViewById(R.id.firstUploadUnit);
        this.firstDate = (RelativeTimeTextView) view.findViewById(R.id.firstDate);
        this.expandButton = (ImageView) view.findViewById(R.id.expandButton);
        this.firstPingCircle = (CircleProgressbar) view.findViewById(R.id.firstPingCircle);
        // Each progress circle gets the same touch swallowing, so it stays display-only.
        disableTouch(this.firstPingCircle);
        this.firstDownloadCircle = (CircleProgressbar) view.findViewById(R.id.firstDownloadCircle);
        disableTouch(this.firstDownloadCircle);
        this.firstUploadCircle = (CircleProgressbar) view.findViewById(R.id.firstUploadCircle);
        disableTouch(this.firstUploadCircle);
        this.firstJitterCircle = (CircleProgressbar) view.findViewById(R.id.firstJitterCircle);
        disableTouch(this.firstJitterCircle);
        this.secondPingCircle = (CircleProgressbar) view.findViewById(R.id.secondPingCircle);
        disableTouch(this.secondPingCircle);
        this.secondDownloadCircle = (CircleProgressbar) view.findViewById(R.id.secondDownloadCircle);
        disableTouch(this.secondDownloadCircle);
        this.secondUploadCircle = (CircleProgressbar) view.findViewById(R.id.secondUploadCircle);
        disableTouch(this.secondUploadCircle);
        this.secondJitterCircle = (CircleProgressbar) view.findViewById(R.id.secondJitterCircle);
        disableTouch(this.secondJitterCircle);
        this.secondNetworkName = (RobotoTextView) view.findViewById(R.id.secondNetworkName);
        this.secondDate = (RelativeTimeTextView) view.findViewById(R.id.secondDate);
        this.secondPingText = (RobotoTextView) view.findViewById(R.id.secondPingText);
        this.secondPingUnit = (RobotoTextView) view.findViewById(R.id.secondPingUnit);
        this.secondDownloadText = (RobotoTextView) view.findViewById(R.id.secondDownloadText);
        this.secondDownloadUnit = (RobotoTextView) view.findViewById(R.id.secondDownloadUnit);
        this.secondJitterText = (RobotoTextView) view.findViewById(R.id.secondJitterText);
        this.secondJitterUnit = (RobotoTextView) view.findViewById(R.id.secondJitterUnit);
        this.secondUploadText = (RobotoTextView) view.findViewById(R.id.secondUploadText);
        this.secondUploadUnit = (RobotoTextView) view.findViewById(R.id.secondUploadUnit);
        this.actionButton = (Button) view.findViewById(R.id.actionButton);
        // The fragment handles this button itself in onClick.
        this.actionButton.setOnClickListener(this);
        // Created before showResults runs below, so its clear and the button reset also happen on
        // the first load.
        this.selected = new ArrayList();
        this.resultList = (RecyclerView) view.findViewById(R.id.resultList);
        // 1 is LinearLayoutManager.VERTICAL; false keeps reverseLayout off, so the first record
        // sits at the top.
        this.layoutManager = new LinearLayoutManager(this.context, 1, false);
        this.resultList.setLayoutManager(this.layoutManager);
        // results has to be set here, because onPageShown compares its size with the size of a
        // fresh load.
        this.results = this.repository.loadHistory();
        showResults(this.results);
        // Returns from the comparison to the list.
        this.expandButton.setOnClickListener(new ScrollHideClickListener(this));
        return view;
    }

    /**
     * Rebuilds the list display from resultList. The selection is emptied, the compare button gets
     * its default background and black text, the count line is rebuilt, and a new adapter with an
     * ItemSelectListener over the same list replaces the old one. Example: 3 records give the text
     * "3 " followed by the record_plural_lowercase string.
     */
    public final void showResults(List<SpeedResult> resultList) {
        // Guards calls made before onCreateView has created selected; the button reset is skipped
        // along with the clear.
        if (this.selected != null) {
            this.selected.clear();
            this.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.button_bg_one));
            this.actionButton.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        this.countText.setText(resultList.size() + " " + this.context.getResources().getString(R.string.record_plural_lowercase));
        this.adapter = new ComparisonAdapter(this.context, resultList);
        // The callback holds the same list instance given to the adapter.
        this.adapter.callback = new ItemSelectListener(this, resultList);
        this.resultList.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * ConsumeTouchListener returns true for every event, so the view's own onTouchEvent never runs
     * and the touch goes no further.
     */
    public final void disableTouch(View view) {
        view.setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    public void onPageHidden() {

    }

    // Reloads the list only when new records were saved since the last load.
    @Override
    public void onPageShown() {
        // A fresh HistoryDatabase is opened on every refresh. Only a larger count triggers a
        // reload, so a deletion or an edit that leaves the count the same does not update the
        // list. The loaded list becomes results, so the next refresh compares with it.
        List<SpeedResult> newResults = new HistoryDatabase(this.context).loadHistory();
        if (newResults.size() > this.results.size()) {
            this.results = newResults;
            showResults(newResults);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.actionButton) {
            // Exactly two picks open the comparison; zero, one, three or more fall through to the
            // toast.
            if (this.selected.size() == 2) {
                // The options menu is enabled only once a comparison is open.
                setHasOptionsMenu(true);
                // detailsCard slides 2000 px down over 900 ms at full alpha; CardHideListener sets
                // it GONE when that ends.
                this.detailsCard.animate().translationY(2000).alpha(1).setDuration(900).setListener(new CardHideListener(this));
                // detailsScroll is made visible but first moved 10000 px down, so it rises into
                // place over 1500 ms instead of appearing at once.
                this.detailsScroll.setVisibility(0);
                this.detailsScroll.setTranslationY(10000);
                this.detailsScroll.animate().translationY(0).alpha(1).setDuration(1500).setListener(new EmptyResultAnimatorListener(this));
                // Text views get the stored strings first; metricsAnimator then receives the same
                // views with the parsed values.
                this.firstNetworkName.setText(((SpeedResult) this.selected.get(0)).getNetworkname());
                this.firstUploadText.setText(((SpeedResult) this.selected.get(0)).getUpload());
                this.firstDownloadText.setText(((SpeedResult) this.selected.get(0)).getDownload());
                this.firstPingText.setText(((SpeedResult) this.selected.get(0)).getPing());
                this.firstJitterText.setText(((SpeedResult) this.selected.get(0)).getJitter());
                // One styler per comparison. In each column, download goes through
                // showSpeedResult, upload through showJitterResult, ping through
                // showPacketLossResult and jitter through showPingResult, each with its own
                // circle, text and unit view. A stored value that is not a number throws
                // NumberFormatException here.
                this.metricsAnimator = new SpeedResultStyler(getContext());
                this.metricsAnimator.showSpeedResult(this.firstDownloadCircle, this.firstDownloadText, Double.parseDouble(((SpeedResult) this.selected.get(0)).getDownload()), null, this.firstDownloadUnit);
                this.metricsAnimator.showJitterResult(this.firstUploadCircle, this.firstUploadText, Double.parseDouble(((SpeedResult) this.selected.get(0)).getUpload()), null, this.firstUploadUnit);
                this.metricsAnimator.showPacketLossResult(this.firstPingCircle, this.firstPingText, Double.valueOf(((SpeedResult) this.selected.get(0)).getPing()), null, this.firstPingUnit);
                this.metricsAnimator.showPingResult(this.firstJitterCircle, this.firstJitterText, Double.valueOf(((SpeedResult) this.selected.get(0)).getJitter()), null, this.firstJitterUnit);
                // Both dates must be in the default locale's date-time format. Each view first
                // shows its stored text, so a ParseException leaves no time from an earlier
                // comparison; on the first date it also skips the second's relative time.
                this.firstDate.setReferenceTime(-1);
                this.firstDate.setText(((SpeedResult) this.selected.get(0)).getDate());
                this.secondDate.setReferenceTime(-1);
                this.secondDate.setText(((SpeedResult) this.selected.get(1)).getDate());
                try {
                    this.firstDate.setReferenceTime(DateFormat.getDateTimeInstance().parse(((SpeedResult) this.selected.get(0)).getDate()).getTime());
                    this.secondDate.setReferenceTime(DateFormat.getDateTimeInstance().parse(((SpeedResult) this.selected.get(1)).getDate()).getTime());
                } catch (ParseException e) {
                    // Only logged; the second column and the comparison text are still filled.
                    e.printStackTrace();
                }
                // The right column mirrors the left one, using selected.get(1).
                this.secondNetworkName.setText(((SpeedResult) this.selected.get(1)).getNetworkname());
                this.secondUploadText.setText(((SpeedResult) this.selected.get(1)).getUpload());
                this.secondDownloadText.setText(((SpeedResult) this.selected.get(1)).getDownload());
                this.secondPingText.setText(((SpeedResult) this.selected.get(1)).getPing());
                this.secondJitterText.setText(((SpeedResult) this.selected.get(1)).getJitter());
                this.metricsAnimator.showSpeedResult(this.secondDownloadCircle, this.secondDownloadText, Double.parseDouble(((SpeedResult) this.selected.get(1)).getDownload()), null, this.secondDownloadUnit);
                this.metricsAnimator.showJitterResult(this.secondUploadCircle, this.secondUploadText, Double.parseDouble(((SpeedResult) this.selected.get(1)).getUpload()), null, this.secondUploadUnit);
                this.metricsAnimator.showPacketLossResult(this.secondPingCircle, this.secondPingText, Double.valueOf(((SpeedResult) this.selected.get(1)).getPing()), null, this.secondPingUnit);
                this.metricsAnimator.showPingResult(this.secondJitterCircle, this.secondJitterText, Double.valueOf(((SpeedResult) this.selected.get(1)).getJitter()), null, this.secondJitterUnit);
                // Only download decides the winner. Example: downloads 45.2 and 30.1 put record 0
                // before the correct_comparison string and record 1 after the line break; 20 and
                // 20, or a NaN on either side, fail both tests and show the equal message.
                if (Double.parseDouble(((SpeedResult) this.selected.get(0)).getDownload()) > Double.parseDouble(((SpeedResult) this.selected.get(1)).getDownload())) {
                    this.comparisonText.setText(((SpeedResult) this.selected.get(0)).getNetworkname() + "  (" + ((SpeedResult) this.selected.get(0)).getDate() + ") " + this.context.getResources().getString(R.string.correct_comparison) + " \n" + ((SpeedResult) this.selected.get(1)).getNetworkname() + " (" + ((SpeedResult) this.selected.get(1)).getDate() + " )");
                } else if (Double.parseDouble(((SpeedResult) this.selected.get(1)).getDownload()) > Double.parseDouble(((SpeedResult) this.selected.get(0)).getDownload())) {
                    this.comparisonText.setText(((SpeedResult) this.selected.get(1)).getNetworkname() + "  (" + ((SpeedResult) this.selected.get(1)).getDate() + ") " + this.context.getResources().getString(R.string.correct_comparison) + " \n" + ((SpeedResult) this.selected.get(0)).getNetworkname() + " (" + ((SpeedResult) this.selected.get(0)).getDate() + " )");
                } else {
                    this.comparisonText.setText("Both networks have equal properties");
                }
                // The host must be a MainActivity, since the cast fails for any other activity.
                // Without an activity no ad is requested, and both paths return.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showInterstitialAd();
                    return;
                }
                return;
            }
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, "Select two entries at least", 1).show();
        }
    }
}
