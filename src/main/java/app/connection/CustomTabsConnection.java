/*
 * When the custom-tabs browser service binds, this callback turns the binder into a client, asks
 * the browser to warm up, and opens a session tied to a new callback. With a session it asks the
 * browser to preload the URL held by the connection. If the connection's launch flag is set, it
 * then starts a view intent aimed at the bound browser package, carrying the session binder.
 * Failed warm-up or preload calls are ignored. A failed session stops everything after that point.
 * The instance must also be a UrlTabsConnection, or the cast below throws ClassCastException.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import browser.TabsService;

import web.ContextHolder;
import web.UrlTabsConnection;

public abstract class CustomTabsConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The client keeps the typed proxy and the component name; the session below reuses both.
        BrowserClient client = new ConnectedBrowserClient(this, TabsService.Stub.asInterface(service), name);
        UrlTabsConnection connection = (UrlTabsConnection) this;
        try {
            ((TabsService.Stub.Proxy) client.service).warmup(0L);
        } catch (RemoteException e) {
            // Warm-up is optional; go on without it.
        }
        // The callback is built around the client and is later sent to the browser as the
        // session's binder.
        SessionCallback callback = new SessionCallback(client);
        BrowserSession session;
        try {
            // A false result or a RemoteException leaves the session null, so no preload and no
            // launch happen.
            if (((TabsService.Stub.Proxy) client.service).newSession(callback)) {
                session = new BrowserSession(client.service, callback, client.componentName);
            } else {
                session = null;
            }
        } catch (RemoteException e) {
            session = null;
        }
        if (session != null) {
            // The URL is parsed once and used for both the preload hint and the intent data.
            Uri parse = Uri.parse(connection.url);
            try {
                ((TabsService.Stub.Proxy) session.service).mayLaunchUrl(session.callback, parse, null, null);
            } catch (RemoteException e) {
                // Preloading is optional; the page is still opened below.
            }
            // Without the launch flag the page is only preloaded, not opened.
            if (connection.launch) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // Limiting the intent to the bound browser's package keeps the tab in the same
                // browser that holds the session.
                intent.setPackage(session.componentName.getPackageName());
                Bundle bundle = new Bundle();
                IBinder sessionBinder = session.callback.asBinder();
                int sdkVersion = Build.VERSION.SDK_INT;
                // The session binder under this extra key lets the browser link the opened tab to
                // the session created above.
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setData(parse);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int sdkLevel = Build.VERSION.SDK_INT;
                ContextHolder.context.startActivity(intent, null);
            }
        }
    }
}
