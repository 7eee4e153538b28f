// Stand-in for the Facebook Audience Network SDK's Ad (not served on Maven Central).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
