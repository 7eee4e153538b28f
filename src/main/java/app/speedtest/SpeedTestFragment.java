/*
 * Runs a network speed test screen and shows its results on four circular gauges for ping, jitter,
 * download and upload. On view creation and on each start press, getNetworkName reads the active
 * network and sets isConnected, networkType and the type label. When connected, a fresh pair of
 * SpeedTestSocket testers is created and PingTask runs the system ping command in the background,
 * parses the round-trip summary into the shared SpeedResult, and rates the ping through
 * updatePingStatus. DownloadTask and UploadTask start transfers on those testers with listeners
 * that hold the task. The rating methods map a value to a label and colour, animate the gauge to
 * 100 and attach a progress listener carrying the value. The share button sends the current
 * SpeedResult as text once both storage permissions are granted. onAttach must run first, because
 * the context, the history store and the status prefs it creates are used by everything after it.
 */
package app.speedtest;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import pages.HistoryCallback;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.util.RobotoTextView;
import app.helpers.CommonHelper;
import model.SpeedResult;
import speedtest.HistoryDatabase;
import speedtest.StatusPrefs;
import fr.bmartel.speedtest.SpeedTestSocket;

import static app.helpers.CommonHelper.setForegroundProgressColor;
import static app.helpers.CommonHelper.setProgressBackgroundColor;
import static app.helpers.CommonHelper.setTextColorFromRes;
import static app.helpers.CommonHelper.setTextFromRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Handles clicks for the start and share buttons itself, and implements the page shown and hidden
 * callbacks, which only log.
 */
public class SpeedTestFragment extends Fragment implements View.OnClickListener, HistoryCallback {
    /**
     * Tag for the page callback logs; logPrefix is prepended only in onPageHidden.
     */
    public String logTag = "Speed Test";
    public String logPrefix;

    /**
     * Set in onAttach, and used for every resource, colour and system service lookup, so the
     * methods that use it need the fragment to be attached.
     */
    public Context context;
    public FragmentActivity activity;
    /**
     * Holds the parent container handed to onCreateView, not the inflated layout; it is the target
     * for keep-screen-on and every snackbar.
     */
    public ViewGroup rootView;
    public ScrollView scrollView;
    public CircleProgressbar downloadProgress, uploadProgress, jitterProgress, pingProgress;
    public RobotoTextView startButton, shareButton, dateTimeView, uploadValueView, jitterValueView, pingValueView, downloadLabelView, jitterLabelView, networkTypeView, networkNameView, uploadTextView, uploadSpeedView, pingLabelView, pingStatusView, jitterStatusView, downloadSpeedView, uploadStatusView;
    public Double uploadSpeedValue, downloadSpeedValue;
    public SpeedResult result;
    public Intent shareIntent;
    public LottieAnimationView animationView;
    /**
     * isTestRunning is a boxed Boolean that the constructor sets to false. isConnected is written
     * only by getNetworkName, so both start paths call that method before they read it.
     */
    public Boolean isTestRunning, isTestStarted = false, isConnected = false;
    /**
     * A new pair is created at each connected start, so listeners added by a previous run are not
     * on the new sockets.
     */
    public SpeedTestSocket downloadTester, uploadTester;
    /**
     * Set by getNetworkName to 1 for Wi-Fi, 2 for mobile, 3 for ethernet and 4 for any other
     * connected type. Value 2 selects the smaller download file and the smaller upload size. When
     * the device is offline the previous value is kept.
     */
    public int networkType;
    public HistoryDatabase settingsStore;
    /**
     * Duration in milliseconds of each gauge's sweep to 100 in the four rating methods.
     */
    public int progressDuration = 2400;
    public StatusPrefs prefsHelper;


    /**
     * Built in onCreate as "#.#" with ceiling rounding, so one decimal is kept and rounded up, for
     * example 12.31 becomes "12.4" and 7.0 becomes "7".
     */
    public DecimalFormat decimalFormat;

    public SpeedTestFragment() {
        logPrefix = "SpeedTest";
        isTestRunning = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.speed_test_layout, container, false);
        // Only the container is kept, so later snackbars and keep-screen-on act on the parent
        // view.
        rootView = container;
        scrollView = view.findViewById(R.id.scroller_view);
        //cards
        LinearLayout ll = view.findViewById(R.id.download_card);
        LinearLayout ll1 = view.findViewById(R.id.upload_card);
        LinearLayout ll2 = view.findViewById(R.id.jitter_card);
        LinearLayout ll3 = view.findViewById(R.id.ping_card);
        LinearLayout ll4 = view.findViewById(R.id.info_card);
        LinearLayout ll5 = view.findViewById(R.id.base_container);
        LinearLayout ll6 = view.findViewById(R.id.start_view_container);

        //textprogress views
        animationView = view.findViewById(R.id.animationView);
        animationView.setEnabled(false);
        dateTimeView = view.findViewById(R.id.datetime);
        networkNameView = view.findViewById(R.id.network_name);
        networkTypeView = view.findViewById(R.id.network_type);
        startButton = view.findViewById(R.id.start_button);
        startButton.setOnClickListener(this);


        //progress text views

        downloadSpeedView = view.findViewById(R.id.download_speed);
        uploadStatusView = view.findViewById(R.id.upload_status);
        pingStatusView = view.findViewById(R.id.ping_status);
        jitterStatusView = view.findViewById(R.id.jitter_status);

        //progress values views
        pingValueView = view.findViewById(R.id.ping_Range);
        uploadValueView = view.findViewById(R.id.upload_range);
        //download progress views
        downloadLabelView = view.findViewById(R.id.download_range);

        //jitter progress views
        jitterValueView = view.findViewById(R.id.jitter_range);
        jitterLabelView = view.findViewById(R.id.jitter);
        //ping progress views

        pingLabelView = view.findViewById(R.id.ping);
        //upload progress views

        uploadSpeedView = view.findViewById(R.id.upload_speed);
        uploadTextView = view.findViewById(R.id.upload);
        //labels view
        RobotoTextView contIspTextView = view.findViewById(R.id.continue_with);
        RobotoTextView uploadTextView_label = view.findViewById(R.id.upload_network);
        RobotoTextView downloadTextView_label = view.findViewById(R.id.download_network);
        RobotoTextView jitterTextView_label = view.findViewById(R.id.jitter_network);
        RobotoTextView pingTextView_label = view.findViewById(R.id.ping_network);

        RobotoTextView provider = view.findViewById(R.id.provider);

        //circular progress bar
        pingProgress = view.findViewById(R.id.ping_progressbar);
        downloadProgress = view.findViewById(R.id.download_progress_bar);
        jitterProgress = view.findViewById(R.id.jitter_progressbar);
        uploadProgress = view.findViewById(R.id.upload_progress_bar);

        // The four gauges and the loader animation each get their own touch listener instance, all
        // bound to this fragment.
        attachTouchListener(pingProgress);
        attachTouchListener(downloadProgress);
        attachTouchListener(jitterProgress);
        attachTouchListener(uploadProgress);
        attachTouchListener(animationView);

        shareButton = view.findViewById(R.id.share);
        shareButton.setOnClickListener(this);

        // The scroll view starts 10000 pixels down and slides back to 0 over 2000 ms while its
        // alpha goes to 1. AnimatorEndListener is told when the slide ends.
        scrollView.setTranslationY(10000);

        scrollView.animate().translationY(0)
                .alpha(1.0f)
                .setDuration(2000)
                .setListener(new AnimatorEndListener(this));

        // Stamps the run with the current date and time in the default locale's date-time style.
        dateTimeView.setText(DateFormat.getDateTimeInstance().format(new Date()));
        result = new SpeedResult();
        // Must run before the isConnected check below, because this call sets isConnected and
        // networkType. It also writes to networkTypeView, which was looked up above.
        String networkName = getNetworkName();
        networkNameView.setText(networkName);

        result.setNetworkname(networkName);

        // When connected, the test starts as soon as the view is created. The screen is kept on,
        // the start button stops taking clicks, the prefs record a running test, and ping runs
        // first. The ping host can be overridden with the "speedtest.pinghost" system property.
        if (isConnected) {
            rootView.setKeepScreenOn(true);
            downloadTester = new SpeedTestSocket();
            uploadTester = new SpeedTestSocket();
            startButton.setClickable(false);
            prefsHelper.setTestRunning(true);
            startButton.setText(getResources().getString(R.string.stop));
            animationView.setRotation(30);
            isTestRunning = true;
            isTestStarted = true;
            new PingTask().execute(System.getProperty("speedtest.pinghost", "8.8.8.8"));
        } else {
            setTextFromRes(context, R.string.btn_start_lbl, networkNameView);
            setTextFromRes(context, R.string.btn_start_lbl, startButton);
            setTextFromRes(context, R.string.predict_network_speed, networkTypeView);
        }


        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 is the request issued from the share branch of onClick. The results arrive in
        // the order the permissions were requested: write storage first, then read storage.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storageAccepted && readStorageAccepted) {
                Snackbar.make(rootView, "Permission Granted, Now you can access location data and camera.", 0).show();
            } else {
                Snackbar.make(rootView, "Permission Denied, You cannot access location data and camera.", 0).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean showRationale;
                    // When the fragment has no host, the rationale check is skipped and no dialog
                    // is shown.
                    if (getHost() != null) {
                        showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        showRationale = false;
                    }
                    // The rationale is true after an earlier denial without "don't ask again", so
                    // the explanation dialog appears only then. OK goes to
                    // StoragePermissionListener, and Cancel has no listener and just dismisses the
                    // dialog.
                    if (showRationale) {
                        StoragePermissionListener storageListener = new StoragePermissionListener(this);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("You need to allow access to both the permissions");
                        builder.setPositiveButton("OK", storageListener);
                        builder.setNegativeButton("Cancel", null);
                        builder.create().show();
                    }
                }
            }
        }
    }

    /**
     * Runs ping off the main thread and parses its output in onPostExecute, which runs on the UI
     * thread and may touch the views and result.
     */
    private final class PingTask extends AsyncTask {

        private PingTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            String host = (String) params[0];
            String failedOutput = "";
            try {
                StringBuffer output = new StringBuffer();
                // Sends four echo requests. waitFor blocks this background thread until ping
                // exits, so the whole output is read after the process ends, and the exit value is
                // not used.
                Process process = Runtime.getRuntime().exec("ping -c 4 " + host);
                process.waitFor();
                process.exitValue();
                InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(streamReader);

                String line;
                // Each line gets its newline back so onPostExecute can split the text into lines
                // again.
                while ((line = bufferedReader.readLine()) != null) {
                    output.append(line + "\n");
                }

                streamReader.close();
                bufferedReader.close();
                return output.toString();
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                // Any failure to start the process, wait for it or read its output yields empty
                // output, which has no summary.
                return failedOutput;
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Object res) {
            // doInBackground returns a String on both the success and failure paths, so this cast
            // never sees a null.
            String result1 = (String) res;
            Log.d("PINGResult", result1);
            // When all four probes are lost, or the output has no round-trip summary, there are no
            // timings, so parsing and the gauge update are skipped and the result keeps its
            // previous ping and jitter.
            if (!result1.contains("100% packet loss") && result1.contains("min/avg/max/mdev = ")) {
                // split drops trailing empty strings, so the last element is the last non-empty
                // line, the round-trip summary.
                String[] data = result1.split("\n");
                String out = data[data.length - 1];
                String ping = null;
                if (out != null) {
                    // summary line: second value is taken as ping, fourth as jitter
                    String[] ping_row = out.split("=")[1].split("/");
                    String[] jitter_row = ping_row[3].split(" ");
                    result.setJitter(jitter_row[0]);
                    ping = ping_row[1];
                    result.setPing(ping);
                }
                // Reads the ping back from result as a double, so 12.3 rates as poor and drives
                // the ping gauge.
                updatePingStatus(pingProgress, pingValueView, Double.parseDouble(result.getPing()));
            }
            super.onPostExecute(result1);
        }
    }


    /**
     * Starts the download on downloadTester in the background. Its sampleCount and rateSum fields
     * start at zero for each new task instance, and SpeedTestListener receives this task.
     */
    final class DownloadTask extends AsyncTask {
        /**
         * Gives code that holds only the task a reference to the enclosing fragment.
         */
        public final SpeedTestFragment fragment = SpeedTestFragment.this;

        public int sampleCount = 0;
        public double rateSum = 0.0;

        @Override
        public Object doInBackground(Object[] params) {
            downloadTester.addSpeedTestListener(new SpeedTestListener(this));
            // Mobile networks fetch "500k.iso" and all other types fetch "1M.iso". The server base
            // can be overridden with the "speedtest.server" property and ends in a slash, so the
            // file name is appended directly. Both branches pass 10000 as the second argument.
            if (networkType == 2) {
                downloadTester.startDownload(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/") + "500k.iso", 10000);
            } else {
                downloadTester.startDownload(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/") + "1M.iso", 10000);
            }

            return null;
        }
    }


    /**
     * Starts the upload on uploadTester in the background, with an UploadListener that holds this
     * task.
     */
    class UploadTask extends AsyncTask {
        public final SpeedTestFragment fragment = SpeedTestFragment.this;
        @Override
        public Object doInBackground(Object[] params) {
            uploadTester.addSpeedTestListener(new UploadListener(this));
            // Mobile networks upload 1000000 bytes and all other types 1500000, to the same server
            // base as the download, with the same 10000 second argument.
            if (networkType == 2) {
                uploadTester.startUpload(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/"), 1000000, 10000);
            } else {
                uploadTester.startUpload(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/"), 1500000, 10000);

            }

            return null;
        }
    }

    /**
     * Returns the text for the network name view and, as side effects, sets isConnected,
     * networkType and the type view's label and icon. If there is no ConnectivityManager it
     * returns the offline text at once and leaves isConnected unchanged.
     */
    public String getNetworkName() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return "You are Offline";
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // A network counts only when it is both connected and available. Otherwise the method
        // falls through to the offline toast and sets isConnected to false.
        if (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.isAvailable()) {
            isConnected = true;
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                // Without a WifiManager the network is still treated as connected, but networkType
                // and the type view are left as they were.
                if (wifiManager == null)
                    return "Could not find wifi Info";
                else {
                    networkTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wifi, 0);
                    setTextFromRes(context, R.string.WIFI_OFFLINE, networkTypeView);
                    networkTypeView.setCompoundDrawablePadding(10);
                    networkType = 1;

                    // The platform returns the SSID wrapped in double quotes, which are removed
                    // here, so "\"MyWifi\"" is shown as MyWifi.
                    return wifiManager.getConnectionInfo().getSSID().replace("\"", "");

                }

            }
            // Mobile: the label adds the subtype name, such as LTE, and the carrier's operator
            // name is returned.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cell_only_network, 0);
                networkTypeView.setText(context.getResources().getString(R.string.MOBILE_NETWORK_OFFLINE) + " type: " + networkInfo.getSubtypeName());

                networkType = 2;
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

                return telephonyManager.getNetworkOperatorName();
            }
            // Ethernet reuses the Wi-Fi icon and returns the platform's type name.
            if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                networkTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wifi, 0);
                networkTypeView.setCompoundDrawablePadding(10);
                networkTypeView.setText(context.getResources().getString(R.string.ETHERNET_OFFLINE) + " type: " + networkInfo.getSubtypeName());
                networkType = 3;
                return networkInfo.getTypeName();
            }

            // Any other connected type gets code 4, the generic status label and the Wi-Fi icon,
            // and its subtype name is returned.
            networkTypeView.setText(context.getResources().getString(R.string.status_network) + " type: " + networkInfo.getSubtypeName());
            networkTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wifi, 0);
            networkType = 4;
            return networkInfo.getSubtypeName();
        }

        // Offline: a short toast is shown and isConnected is cleared, so neither start path
        // launches a test.
        Toast.makeText(context, "You are Offline", Toast.LENGTH_SHORT).show();

        isConnected = false;
        return "You are offline";
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the start and share buttons register this
        // listener.
        switch (view.getId()) {
            case R.id.start_button:
                // The network is checked again on every press, so a change since the last run is
                // reflected in isConnected, networkType and the saved network name.
                String networkName = getNetworkName();
                dateTimeView.setText(DateFormat.getDateTimeInstance().format(new Date()));
                result = new SpeedResult();
                result = new SpeedResult();
                result.setNetworkname(networkName);
                networkNameView.setText(networkName);
                // The four gauges are reset to the accent colour at progress 2, their value texts
                // are set to a dash, and the status chips are hidden before the run starts, so
                // values from the previous run don't show.
                if (isConnected) {
                    downloadTester = new SpeedTestSocket();
                    uploadTester = new SpeedTestSocket();
                    startButton.setBackground(context.getResources().getDrawable(R.drawable.ic_pause_button));
                    shareButton.setVisibility(View.GONE);
                    setProgressBackgroundColor(context, R.color.colorAccent, pingProgress);
                    setProgressBackgroundColor(context, R.color.colorAccent, downloadProgress);
                    setProgressBackgroundColor(context, R.color.colorAccent, uploadProgress);
                    setProgressBackgroundColor(context, R.color.colorAccent, jitterProgress);

                    setForegroundProgressColor(context, R.color.colorAccent, pingProgress);
                    setForegroundProgressColor(context, R.color.colorAccent, downloadProgress);
                    setForegroundProgressColor(context, R.color.colorAccent, uploadProgress);
                    setForegroundProgressColor(context, R.color.colorAccent, jitterProgress);

                    pingProgress.setProgress(2);
                    jitterProgress.setProgress(2);
                    uploadProgress.setProgress(2);
                    downloadProgress.setProgress(2);

                    setTextColorFromRes(context, R.color.colorAccent, jitterLabelView);
                    setTextColorFromRes(context, R.color.colorAccent, pingLabelView);
                    setTextColorFromRes(context, R.color.colorAccent, uploadSpeedView);
                    setTextColorFromRes(context, R.color.colorAccent, uploadTextView);


                    setTextFromRes(context, R.string.dash, pingValueView);
                    setTextFromRes(context, R.string.dash, jitterValueView);
                    setTextFromRes(context, R.string.dash, downloadLabelView);
                    setTextFromRes(context, R.string.dash, uploadValueView);

                    setTextColorFromRes(context, R.color.colorAccent, pingValueView);
                    setTextColorFromRes(context, R.color.colorAccent, jitterValueView);
                    setTextColorFromRes(context, R.color.colorAccent, downloadLabelView);
                    setTextColorFromRes(context, R.color.colorAccent, uploadValueView);

                    downloadSpeedView.setVisibility(View.INVISIBLE);
                    uploadStatusView.setVisibility(View.INVISIBLE);
                    pingStatusView.setVisibility(View.INVISIBLE);
                    jitterStatusView.setVisibility(View.INVISIBLE);


                    // The ping, jitter and download status chips get amber text again, because
                    // showProgressStatus may have turned a chip's text black for the Fair label.
                    setTextColorFromRes(context, R.color.dark_Amber, pingStatusView);
                    setTextColorFromRes(context, R.color.dark_Amber, jitterStatusView);
                    setTextColorFromRes(context, R.color.dark_Amber, downloadSpeedView);
                    // Making the button unclickable while a run is active blocks a second press
                    // from starting overlapping tasks.
                    startButton.setClickable(false);
                    startButton.setText(getResources().getString(R.string.stop));
                    // The rotation is cleared, the looping loader animation is loaded from the raw
                    // resource and started, and the view is then tilted by 30 degrees, matching
                    // the auto-start path in onCreateView.
                    animationView.setRotation(0);
                    animationView.setAnimation(R.raw.white_loader);
                    animationView.playAnimation();
                    animationView.loop(true);
                    animationView.setRotation(30);
                    isTestRunning = true;
                    isTestStarted = true;
                    // Ping is the first stage of each run, using the same overridable host as the
                    // auto-start path.
                    new PingTask().execute(System.getProperty("speedtest.pinghost", "8.8.8.8"));
                } else {
                    setTextFromRes(context, R.string.btn_start_lbl, networkNameView);
                    setTextFromRes(context, R.string.btn_start_lbl, startButton);
                    setTextFromRes(context, R.string.predict_network_speed, networkTypeView);

                }
                break;
            case R.id.share:
                // Both storage permissions must be granted, and 0 is
                // PackageManager.PERMISSION_GRANTED. The shared text is built from result, so it
                // reflects the most recent run.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, CommonHelper.newBuilder("Internet Speed Test Result \nProvided By : ").append(getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, "Ping " + result.getPing() + "ms\nJitter " + result.getJitter() + "ms\nDownload " + result.getDownload() + "Mbps\nUpload " + result.getUpload() + "Mbps\nYou Should Checkout this Cool App \nPlay Store Link: https://speedtest-app.example/get");
                    // If no app can take the share intent, a long toast is shown instead of
                    // letting the exception escape.
                    try {
                        startActivity(Intent.createChooser(intent, "Share Using"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, " unable to find  app in to resolve this action ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Asks for write storage and then read storage under code 100.
                    // onRequestPermissionsResult depends on that order.
                    Snackbar.make(rootView, "Please request permission to take screen shot of speed test result.", 0).show();
                    //Request for permission
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        settingsStore = new HistoryDatabase(context);
        prefsHelper = new StatusPrefs(context);
    }

    /**
     * Maps the ping in milliseconds to a label and colour: from 2 up to 4 is excellent, from 4 up
     * to 6 very good, from 6 up to 10 good, and 10 or more poor. Between 1 and 2 is fair, and 1 or
     * less is perfect. For example, 4.5 gives very good in the dark blue variant. The status
     * always goes to pingStatusView, whatever TextView is passed in.
     */
    public void updatePingStatus(final CircleProgressbar progressBar, final TextView progressTextView, double progress) {
        String progressStatus = null;
        int color = 0;
        if (progress >= 2 && progress < 4) {
            progressStatus = context.getResources().getString(R.string.excellent);
            color = context.getResources().getColor(R.color.PingExcellent);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        } else if (progress >= 4 && progress < 6) {
            progressStatus = context.getResources().getString(R.string.very_good);
            color = context.getResources().getColor(R.color.dark_blue_variant);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        } else if (progress >= 6 && progress < 10) {
            progressStatus = context.getResources().getString(R.string.good);
            color = context.getResources().getColor(R.color.Orange);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        } else if (progress >= 10) {
            progressStatus = context.getResources().getString(R.string.poor);
            color = context.getResources().getColor(R.color.Red);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        } else if (!(progress <= 1) && !(progress >= 2)) {
            progressStatus = context.getResources().getString(R.string.fair);
            color = context.getResources().getColor(R.color.Yellow);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        } else {
            // Reached for values of 1 or less, so a ping of 0.8 rates as perfect.
            progressStatus = context.getResources().getString(R.string.perfect);
            color = context.getResources().getColor(R.color.Green);
            showProgressStatus(progressBar, color, pingStatusView, progressStatus);
        }
        // The overall status of the run is taken from the ping rating alone. updateJitterStatus,
        // for example, does not write it.
        result.setOverallstatus(progressStatus);
        // Sweeps the gauge to 100 over progressDuration and then attaches PingProgressListener,
        // which holds the raw value and the value text view.
        progressBar.setProgressWithAnimation(100f, progressDuration);
        progressBar.setOnProgressbarChangeListener(new PingProgressListener(this, progress, progressTextView));
    }


    /**
     * Applies the same colour to the ring's foreground and background and tints the status chip
     * with it. The chip text turns black only when the label equals the literal "Fair".
     */
    public final void showProgressStatus(CircleProgressbar progressBar, int color, RobotoTextView progressStatusTextView, String progressStatus) {
        progressBar.setForegroundProgressColor(color);
        progressBar.setBackgroundProgressColor(color);
        progressStatusTextView.setText(progressStatus);
        progressStatusTextView.setVisibility(View.VISIBLE);
        progressStatusTextView.setBackgroundTintList(ColorStateList.valueOf(color));
        if (progressStatus.equals("Fair"))
            setTextColorFromRes(context, R.color.black, progressStatusTextView);
    }

    /**
     * An upload below 30 rates as poor in red, and one above 30 as super fast in green. Exactly 30
     * matches neither branch, so no status is shown, but the gauge still animates and gets its
     * listener.
     */
    public void updateUploadStatus(CircleProgressbar progressBar, TextView progressTextView, Double progress) {
        String progressStatus;
        int color;
        if (progress < 30) {
            progressStatus = context.getResources().getString(R.string.poor);
            color = context.getResources().getColor(R.color.Red);
            showProgressStatus(progressBar, color, uploadStatusView, progressStatus);
        } else if (progress > 30) {
            progressStatus = context.getResources().getString(R.string.super_fast);
            color = context.getResources().getColor(R.color.Green);
            showProgressStatus(progressBar, color, uploadStatusView, progressStatus);
        }
        progressBar.setProgressWithAnimation(100f, progressDuration);
        progressBar.setOnProgressbarChangeListener(new UploadProgressListener(this, progress, progressTextView));
    }


    /**
     * Uses the same bands and colours as the ping rating but writes to jitterStatusView, and
     * leaves the result's overall status unchanged.
     */
    public void updateJitterStatus(CircleProgressbar progressBar, TextView progressTextView, double progress) {
        String progressStatus;
        int color;
        if (progress >= 2 && progress < 4) {
            progressStatus = context.getResources().getString(R.string.excellent);
            color = context.getResources().getColor(R.color.PingExcellent);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);
        } else if (progress >= 4 && progress < 6) {
            progressStatus = context.getResources().getString(R.string.very_good);
            color = context.getResources().getColor(R.color.dark_blue_variant);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);
        } else if (progress >= 6 && progress < 10) {
            progressStatus = context.getResources().getString(R.string.good);
            color = context.getResources().getColor(R.color.Orange);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);
        } else if (progress >= 10) {
            progressStatus = context.getResources().getString(R.string.poor);
            color = context.getResources().getColor(R.color.Red);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);

        } else if (!(progress <= 1) && !(progress >= 2)) {
            progressStatus = context.getResources().getString(R.string.fair);
            color = context.getResources().getColor(R.color.Yellow);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);
        } else {
            progressStatus = context.getResources().getString(R.string.perfect);
            color = context.getResources().getColor(R.color.Green);
            showProgressStatus(progressBar, color, jitterStatusView, progressStatus);
        }
        progressBar.setProgressWithAnimation(100f, progressDuration);
        progressBar.setOnProgressbarChangeListener(new JitterProgressListener(this, progress, progressTextView));
    }


    /**
     * Download bands: below 50 is poor, above 50 up to 70 good, above 70 up to 100 very good,
     * above 100 below 150 excellent, and above 150 super fast. For example, 85.2 rates as very
     * good. Exactly 50 or exactly 150 sets no status, but the gauge still animates.
     */
    public void updateDownloadStatus(CircleProgressbar progressBar, TextView progressTextView, Double progress) {
        String progressStatus;
        int color;


        if (progress < 50) {
            progressStatus = context.getResources().getString(R.string.poor);
            color = context.getResources().getColor(R.color.Red);
            showProgressStatus(progressBar, color, downloadSpeedView, progressStatus);
        } else if (progress > 50 && progress <= 70) {
            progressStatus = context.getResources().getString(R.string.good);
            color = context.getResources().getColor(R.color.Orange);
            showProgressStatus(progressBar, color, downloadSpeedView, progressStatus);
        } else if (progress > 70 && progress <= 100) {
            progressStatus = context.getResources().getString(R.string.very_good);
            color = context.getResources().getColor(R.color.dark_blue_variant);
            showProgressStatus(progressBar, color, downloadSpeedView, progressStatus);
        } else if (progress > 100 && progress < 150) {
            progressStatus = context.getResources().getString(R.string.excellent);
            color = context.getResources().getColor(R.color.PingExcellent);
            showProgressStatus(progressBar, color, downloadSpeedView, progressStatus);
        } else if (progress > 150) {
            progressStatus = context.getResources().getString(R.string.super_fast);
            color = context.getResources().getColor(R.color.Green);
            showProgressStatus(progressBar, color, downloadSpeedView, progressStatus);
        }
        progressBar.setProgressWithAnimation(100f, progressDuration);
        progressBar.setOnProgressbarChangeListener(new DownloadProgressListener(this, progress, progressTextView));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
    }

    @Override
    public void onResume() {
        // activity is assigned only here; the tester listeners post their results through it.
        activity = getActivity();
        super.onResume();
    }

    /**
     * Both page callbacks only write log lines. Test state is neither paused nor resumed here.
     */
    @Override
    public void onPageShown() {
        Log.i(this.logTag, "onResumeFragment()");
    }

    @Override
    public void onPageHidden() {
        Log.i(this.logTag, logPrefix + "onPauseFragment()");
    }

    /**
     * Each view gets a new ConsumeTouchListener2 bound to this fragment, so the listeners share no
     * per-view state.
     */
    public final void attachTouchListener(View targetView) {
        targetView.setOnTouchListener(new ConsumeTouchListener2(this));
    }
}
