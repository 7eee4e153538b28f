/*
 * Holds the ad settings as a plain bean of getters and setters, filled from the remote config and
 * read by the screens before they load ads. An int flag turns its network on only when it equals
 * 1, which is how ExitActivity tests the AdMob flag. The string fields carry the unit and
 * placement ids that the screens pass to the ad loaders.
 */
package config;

/**
 * Ad settings read from the remote config; a flag enables its network only when it is 1.
 */
public class AdConfig {
    /**
     * Stays 0 until a config sets it, so AdMob is off by default; any value other than 1 also
     * leaves it off.
     */
    private int isAdmobEnable;
    private int isfbEnable;
    private String adMobAppID, adMobBanner, adMobInter, adMobNative, fbInter, fbNative;

    public int getIsAdmobEnable() { return isAdmobEnable; }
    public void setIsAdmobEnable(int isAdmobEnable) { this.isAdmobEnable = isAdmobEnable; }
    public int getIsfbEnable() { return isfbEnable; }
    public void setIsfbEnable(int isfbEnable) { this.isfbEnable = isfbEnable; }
    public String getAdMobAppID() { return adMobAppID; }
    public void setAdMobAppID(String adMobAppID) { this.adMobAppID = adMobAppID; }
    public String getAdMobBanner() { return adMobBanner; }
    public void setAdMobBanner(String adMobBanner) { this.adMobBanner = adMobBanner; }
    public String getAdMobInter() { return adMobInter; }
    public void setAdMobInter(String adMobInter) { this.adMobInter = adMobInter; }
    public String getAdMobNative() { return adMobNative; }
    public void setAdMobNative(String adMobNative) { this.adMobNative = adMobNative; }
    public String getFbInter() { return fbInter; }
    public void setFbInter(String fbInter) { this.fbInter = fbInter; }
    public String getFbNative() { return fbNative; }
    public void setFbNative(String fbNative) { this.fbNative = fbNative; }
}
