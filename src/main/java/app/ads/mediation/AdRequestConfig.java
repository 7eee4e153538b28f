/*
 * Deprecated request settings: the constructor accepts date, targeting, keywords, test flag and
 * location but stores none of them.
 */
package app.ads.mediation;

import adrequest.TargetingOption;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestConfig {
    public AdRequestConfig(Date date, TargetingOption targetingOption, Set<String> keywords, boolean testMode, Location location) {
    }
}
