/*
 * Sends a command to a service whenever the settings toggle changes. It writes commandType 1 for
 * on or 2 for off into the activity's shared service intent, then starts the service with it.
 */
package app.listeners;

import android.widget.CompoundButton;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

public class ToggleCommandListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public ToggleCommandListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
        if (on) {
            // putExtra replaces the earlier commandType on the same intent, so each start carries
            // only the latest state.
            activity.serviceIntent.putExtra("commandType", 1);
        } else {
            activity.serviceIntent.putExtra("commandType", 2);
        }
        activity.startService(activity.serviceIntent);
    }
}
