// Stand-in for the legacy Google Mobile Ads com.google.ads.mediation.MediationServerParameters (not served on Maven Central).
package app.ads.mediation;

public abstract class ServerParameters {
}
