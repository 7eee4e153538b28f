/*
 * Runs a started foreground service that shows a persistent notification and keeps repeating a
 * download test and an upload test through two SpeedTestSocket instances. onCreate builds the
 * shared helpers, and a start intent with commandType 1 calls showForegroundNotification, which
 * posts the notification, marks the status as running in preferences and launches both tests on
 * AsyncTasks. The listeners receive this service, and updateNotification redraws the text, time
 * and a bitmap small icon from the downloadSpeed and uploadSpeed strings. A commandType 2 intent
 * clears and stops both sockets, resets the preference, removes the notification and stops the
 * service.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.services;

import fr.bmartel.speedtest.SpeedTestSocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;

import listeners.DownloadSpeedListener;
import listeners.UploadSpeedListener;

import speedtest.StatusPrefs;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SpeedCheck extends Service {
    /**
     * The same id is passed to startForeground, notify and cancel, so each update replaces the
     * foreground notification and the stop path removes that same notification.
     */
    public static final int PERSISTENT_NOTIFICATION_ID = 1247;
    /**
     * Read by updateNotification for the text and the small icon, and shown as "0" until a new
     * value is assigned.
     */
    public String downloadSpeed = "0";
    public String uploadSpeed = "0";
    /**
     * Applies only to the channel created on API 26 and later.
     */
    public int importance = NotificationManager.IMPORTANCE_LOW;
    public Paint topTextPaint;
    public Paint bottomTextPaint;
    public Bitmap iconBitmap;
    /**
     * Draws into iconBitmap and is reused for every icon, which is why createSpeedIcon clears it
     * before drawing.
     */
    public Canvas iconCanvas;
    /**
     * Set up in onCreate as "#.#" with CEILING rounding, so 3.21 formats as "3.3" and 4.0 as "4".
     */
    public DecimalFormat speedFormat;
    public Context appContext;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public SpeedTestSocket downloadTest;
    public SpeedTestSocket uploadTest;
    public StatusPrefs prefsHelper;
    public RemoteViews remoteViews;
    /**
     * Set at the end of showForegroundNotification, and onStartCommand checks it so a second start
     * command does not post the notification or launch the tests again.
     */
    public boolean running = false;

    public void runDownloadTest(){
        // Called on an AsyncTask worker thread, and the timings are in milliseconds, so each
        // repeat window lasts 20000 ms with a report every 1000 ms.
        DownloadSpeedListener listener = new DownloadSpeedListener(this);
        // end the test after 20 s and report progress every second
        downloadTest.startDownloadRepeat(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/") + "1M.iso", 20000, 1000, listener);
    }

    public void runUploadTest(){
        // The extra 5000000 argument is the upload size in bytes, and the system property may
        // replace the default server base before "1M.iso" is appended.
        UploadSpeedListener listener = new UploadSpeedListener(this);
        // end the test after 20 s and report progress every second
        uploadTest.startUploadRepeat(System.getProperty("speedtest.server", "http://ipv4.ikoula.testdebit.info/") + "1M.iso", 20000, 1000, 5000000, listener);
    }

    /**
     * The steps run in a fixed order: the paints and bitmap must exist before createSpeedIcon
     * draws, and on API 26 and later the channel must be created before startForeground. The tests
     * start only after the notification is in the foreground, and running is set last.
     */
    public void showForegroundNotification() {

        topTextPaint = new Paint();
        topTextPaint.setColor(Color.RED);
        topTextPaint.setAntiAlias(true);
        topTextPaint.setTextSize(66);
        topTextPaint.setTextAlign(Paint.Align.CENTER);

        bottomTextPaint =  new Paint();
        bottomTextPaint.setColor(Color.WHITE);
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTextSize(38);

        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setTypeface(Typeface.DEFAULT);

        // create the bitmap and canvas we'll use to draw text
        iconBitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        iconCanvas = new Canvas(iconBitmap);

        remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.status_bar);
        remoteViews.setImageViewResource(R.id.status_bar_icon, R.drawable.shield_logo);
        remoteViews.setTextViewText(R.id.status_bar_time, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

        notificationBuilder = new Notification.Builder(getApplicationContext());
        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        notificationBuilder.setSound(null);

        Intent notIntent = new Intent(appContext, MainActivity.class);
        PendingIntent contIntent = PendingIntent.getActivity(appContext, 0, notIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(contIntent);

        // Bitmap icons are used only above API 23, matching the check inside createSpeedIcon,
        // which returns null otherwise.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            notificationBuilder.setSmallIcon(createSpeedIcon("0", "Mbps"));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_wifi_tethering_18dp);
        }

        // Starting at API 24 the custom layout replaces the standard title and text, and older
        // versions get those plain fields instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setCustomContentView(remoteViews);
        } else {
            notificationBuilder.setContentTitle(appContext.getResources().getString(R.string.app_name));
            notificationBuilder.setContentText("Net Speed");
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.shield_logo));
            notificationBuilder.setColor(Color.parseColor("#635F7A"));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            // The id given to the builder matches the channel id created on the next line, so the
            // notification is posted on that channel.
            notificationBuilder.setChannelId("10001");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        startForeground(PERSISTENT_NOTIFICATION_ID, notificationBuilder.build());

        // save the running status to a shared preferences file
        SharedPreferences.Editor editor = prefsHelper.prefs.edit();
        editor.putBoolean("isRunning", true);
        editor.apply();

        // execute() queues both tasks on AsyncTask's serial executor, so runUploadTest starts only
        // after runDownloadTest has returned.
        new DownloadTask().execute();
        new UploadTask().execute();

        running = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        // onCreate runs once, before the first onStartCommand, so every field that
        // showForegroundNotification and the stop path use is ready by then.
        super.onCreate();

        speedFormat = new DecimalFormat("#.#");
        speedFormat.setRoundingMode(RoundingMode.CEILING);
        appContext = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        downloadTest = new SpeedTestSocket();
        uploadTest = new SpeedTestSocket();

        prefsHelper = new StatusPrefs(appContext);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can arrive when the system restarts the service, and it is ignored.
        if (intent != null) {
            // A missing extra reads as 0, and it is ignored like any value other than 1 or 2.
            int commandType = intent.getIntExtra("commandType", 0);
            if (commandType == 1) {
                if (!running) {
                    Toast.makeText(this, "Starting notification", Toast.LENGTH_SHORT).show();
                    showForegroundNotification();
                } else {
                    Toast.makeText(this, "Notification running in background", Toast.LENGTH_SHORT).show();
                }
            } else if (commandType == 2) {
                Toast.makeText(this, "Stopping notification", Toast.LENGTH_SHORT).show();
                // Each socket is stopped in three steps: its listeners are cleared, its task is
                // force-stopped, and shutdownAndWait blocks until the socket's work has finished.
                if(downloadTest != null) {
                    downloadTest.clearListeners();
                    downloadTest.forceStopTask();
                    downloadTest.shutdownAndWait();
                }
                
                if(uploadTest != null) {
                    uploadTest.clearListeners();
                    uploadTest.forceStopTask();
                    uploadTest.shutdownAndWait();
                }

                prefsHelper.setRunning(false);
                // With true, stopForeground also removes the notification, and the explicit cancel
                // on the next line uses the same id.
                stopForeground(true);
                notificationManager.cancel(PERSISTENT_NOTIFICATION_ID);
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears the shared bitmap to transparent and draws the top text in large red at baseline y =
     * 52 and the bottom text in small white at y = 95, both centered at x = 48. It wraps the same
     * bitmap in an Icon and returns null at API 23 and below.
     */
    public final Icon createSpeedIcon(String topText, String bottomText){
        iconCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        iconCanvas.drawText(topText, 48, 52, topTextPaint);
        iconCanvas.drawText(bottomText, 48, 95, bottomTextPaint);
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? Icon.createWithBitmap(iconBitmap) : null;
    }

    /**
     * Synchronized so that concurrent calls do not interleave their edits to the shared
     * remoteViews and builder. It edits a clone, so the RemoteViews already set on a built
     * notification stays unchanged.
     */
    public synchronized void updateNotification(){
        remoteViews = remoteViews.clone();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews.setTextViewText(R.id.status_bar_download, downloadSpeed + " Mbps");
            remoteViews.setTextViewText(R.id.status_bar_upload, uploadSpeed + " Mbps");
            remoteViews.setTextViewText(R.id.status_bar_time, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
            notificationBuilder.setCustomContentView(remoteViews);
        } else {
            notificationBuilder.setContentText("Download " + downloadSpeed + " Mbps  Upload " + uploadSpeed + " Mbps");
            notificationBuilder.setColor(Color.parseColor("#635F7A"));
        }

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            notificationBuilder.setSmallIcon(createSpeedIcon(downloadSpeed, "Mbps"));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_wifi_tethering_18dp);
        }

        notificationManager.notify(PERSISTENT_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Moves runDownloadTest off the main thread.
     */
    public final class DownloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            runDownloadTest();
            return null;
        }
    }

    public final class UploadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            runUploadTest();
            return null;
        }
    }

    @Override
    public void onDestroy(){
        // Only calls super, so the sockets are shut down only by the commandType 2 path.
        super.onDestroy();
    }
}
