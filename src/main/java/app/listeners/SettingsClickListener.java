/*
 * On click, opens the settings screen from the main activity through an explicit intent. Each
 * click starts a new launch request.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
