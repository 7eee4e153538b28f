// Stand-in for the legacy Google Mobile Ads com.google.ads.AdRequest.Gender (not served on Maven Central).
package adrequest;

public enum TargetingOption {
    UNKNOWN, MALE, FEMALE
}
