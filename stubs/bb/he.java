// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (not served on Maven Central).
package bb;

public class he {
}
