// Stand-in for the Google Mobile Ads SDK's internal receiver of ad metadata (not served on Maven Central).
package adsdk;

import android.os.Bundle;

public interface MetadataReceiver {
    void receiveMetadata(Bundle metadata);
}
