// Stand-in for the Google Mobile Ads SDK's AdRequest (not served on Maven Central): data = the request's data.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle data = new Bundle();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
