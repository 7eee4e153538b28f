/*
 * On click, closes the settings activity by calling finish(), which returns the user to the screen
 * underneath it.
 */
package app.listeners;

import android.view.View;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

public class SettingsFinishListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsFinishListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
