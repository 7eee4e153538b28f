// Stand-in for the Google Mobile Ads SDK's internal logger (SDK internals, not served): writes to the log
// under the tag "Ads".
package logging;

import android.util.Log;

import support.ExecutorTask;

public final class AdLog {

    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    // Logs the task's value under the given label once it runs on its executor.
    public static void track(ExecutorTask task, String label) {
        task.addListener(() -> Log.v("Ads", label + ": " + task.value));
    }
}
