// Stand-in for the Google Mobile Ads SDK's internal parcel writer (SDK internals, not served).
package support;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {

    public static void writeStrongInterface(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
