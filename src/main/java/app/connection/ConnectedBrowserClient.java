package app.connection;

import android.content.ComponentName;

import browser.TabsService;

// The client handed out when a CustomTabsConnection gets its service.
public class ConnectedBrowserClient extends BrowserClient {

    public ConnectedBrowserClient(CustomTabsConnection connection, TabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
