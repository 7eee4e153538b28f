// Stand-in for a Google Mobile Ads SDK internal mediation listener type (not served on Maven Central): a marker.
package adcallbacks;

public interface AdapterListener {
}
