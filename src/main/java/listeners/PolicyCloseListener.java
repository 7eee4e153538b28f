/*
 * Click listener that finishes the policy activity it was given, closing that screen when the
 * attached view is clicked.
 */
package listeners;

import android.view.View;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.PolicyActivity;

public class PolicyCloseListener implements View.OnClickListener {

    public final PolicyActivity activity;

    public PolicyCloseListener(PolicyActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
