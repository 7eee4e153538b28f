/*
 * On click, opens TestDefinationActivity from the main activity through an explicit intent,
 * starting a new launch request each time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.MainActivity;
import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.TestDefinationActivity;

public class TestDefinitionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TestDefinitionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TestDefinationActivity.class));
    }

}
