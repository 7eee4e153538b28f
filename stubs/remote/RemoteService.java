// Stand-in for a Google Mobile Ads SDK remote service binder interface (SDK internals, not served): asInterface
// gives the local object for a binder of this process, else a proxy.
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import support.BinderProxy;

public interface RemoteService extends IInterface {
    String DESCRIPTOR = "remote.RemoteService";

    abstract class Stub extends Binder implements RemoteService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteService ? (RemoteService) local : new Proxy(binder);
        }

        static class Proxy extends BinderProxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
