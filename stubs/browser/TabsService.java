// Stand-in for androidx.browser's custom-tabs service binder interface (ICustomTabsService, its Stub and
// Stub.Proxy; the browser library is not on this build): the calls go through a real binder transaction,
// and the service side records warm-ups, sessions and may-launch URLs like a browser would keep them.
package browser;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Proxy writes each call's arguments after the descriptor token and sends them as transaction
 * codes 1 to 3, and Stub.onTransact reads them back in the same order and replies with a
 * no-exception header and an int, 1 for true. The service side records warm-up flags, callback
 * binders and URLs in its public lists, and mayLaunchUrl accepts only a callback that newSession
 * has already given a session.
 */
public interface TabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean warmup(long flags) throws RemoteException;

    boolean newSession(IInterface callback) throws RemoteException;

    boolean mayLaunchUrl(IInterface callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    class Stub extends Binder implements TabsService {
        public final List<Long> warmups = new ArrayList<>();
        public final List<IBinder> sessions = new ArrayList<>();
        public final List<Uri> mayLaunchUrls = new ArrayList<>();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // Always the proxy: the connection talks to the service through its binder only.
        public static TabsService asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean warmup(long flags) {
            warmups.add(flags);
            return true;
        }

        // One session per callback binder; a second request with the same callback is refused.
        @Override
        public boolean newSession(IInterface callback) {
            if (sessions.contains(callback.asBinder())) {
                return false;
            }
            return sessions.add(callback.asBinder());
        }

        @Override
        public boolean mayLaunchUrl(IInterface callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
            if (!sessions.contains(callback.asBinder())) {
                return false;
            }
            return mayLaunchUrls.add(url);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            boolean result;
            if (code == 1) {
                result = warmup(data.readLong());
            } else {
                IBinder binder = data.readStrongBinder();
                IInterface callback = () -> binder;
                result = code == 2 ? newSession(callback)
                        : mayLaunchUrl(callback, data.readTypedObject(Uri.CREATOR), data.readBundle(), null);
            }
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy implements TabsService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(flags);
                return call(1, data);
            }

            @Override
            public boolean newSession(IInterface callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                return call(2, data);
            }

            @Override
            public boolean mayLaunchUrl(IInterface callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                data.writeTypedObject(url, 0);
                data.writeBundle(extras);
                return call(3, data);
            }

            private boolean call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
