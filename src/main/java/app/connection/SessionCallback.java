package app.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// The binder a browser session is keyed by; the browser reaches the app through it.
public class SessionCallback extends Binder implements IInterface {
    public SessionCallback(BrowserClient client) {
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
