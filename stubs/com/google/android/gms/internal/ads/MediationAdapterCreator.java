// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (not served on Maven Central).
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
}
