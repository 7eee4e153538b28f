package web;

import android.content.ComponentName;

import app.connection.CustomTabsConnection;

// Connection that pre-loads url in the browser and, when launch is set, opens it.
public class UrlTabsConnection extends CustomTabsConnection {
    public final String url;
    public final boolean launch;

    public UrlTabsConnection(String url, boolean launch) {
        this.url = url;
        this.launch = launch;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
