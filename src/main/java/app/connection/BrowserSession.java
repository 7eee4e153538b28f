package app.connection;

import android.content.ComponentName;

import browser.TabsService;

// An open custom-tabs session: the service, the callback it is keyed by, and the browser component.
public class BrowserSession {
    public final TabsService service;
    public final SessionCallback callback;
    public final ComponentName componentName;

    public BrowserSession(TabsService service, SessionCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
