// Stand-in for the Google Mobile Ads SDK's AdMetadataListener (not served on Maven Central).
package adcallbacks;

public abstract class MetadataCallback {
    public abstract void onMetadataChanged();
}
