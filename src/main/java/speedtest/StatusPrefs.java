/*
 * Stores two boolean flags in the private "MyPref" preferences, under the keys "isRunning" and
 * "isTestRunning". Nothing here reads them back.
 */
package speedtest;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusPrefs {
	public SharedPreferences prefs;
	
	public StatusPrefs(Context context) {
		prefs = context.getSharedPreferences("MyPref", context.MODE_PRIVATE);
	}

	public void setRunning(boolean isRunning) {
		SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isRunning", isRunning);
        // apply queues the disk write and returns before it finishes.
        editor.apply();
	}
	
	public void setTestRunning(boolean isTestRunning) {
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean("isTestRunning", isTestRunning);
	    editor.apply();
	}
}
