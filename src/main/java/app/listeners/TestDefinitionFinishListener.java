/*
 * On click, finishes the test-definition activity it was built with, which returns the user to the
 * previous screen.
 */
package app.listeners;

import android.view.View;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.TestDefinationActivity;

public class TestDefinitionFinishListener implements View.OnClickListener {

    public final TestDefinationActivity activity;

    public TestDefinitionFinishListener(TestDefinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
