package app.connection;

import android.content.ComponentName;

import browser.TabsService;

// A connected browser's custom-tabs service and the component that serves it.
public class BrowserClient {
    public final TabsService service;
    public final ComponentName componentName;

    public BrowserClient(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
