/*
 * Ad event listener for the settings screen. It does not keep the activity it is given and does
 * nothing when an ad fails to load.
 */
package app.listeners;

import adevents.AdEventListener;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity.SettingsActivity;

public class SettingsAdListener extends AdEventListener {

    public SettingsAdListener(SettingsActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
