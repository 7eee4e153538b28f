/*
 * Deprecated marker interface that declares no methods.
 */
package app.ads.mediation;

@Deprecated
public interface MediationExtras {
}
