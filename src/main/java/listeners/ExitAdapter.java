/*
 * Ad event listener for the exit screen that ignores its activity argument and does nothing when
 * loading fails.
 */
package listeners;

import adevents.AdEventListener;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.main.ExitActivity;

public class ExitAdapter extends AdEventListener {

    public ExitAdapter(ExitActivity activity){}

    @Override
    public void onAdFailedToLoad(int code) {

    }
}
