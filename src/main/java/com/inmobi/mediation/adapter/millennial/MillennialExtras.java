/*
 * Holds optional Millennial-specific settings that a publisher attaches to a mediation request:
 * demographic strings that MillennialUtils copies into request metadata, per-placement ad types,
 * and view ids for banner and full-screen views. Setters are public while getters are
 * package-private, so only code in this package reads the values back.
 */
package com.inmobi.mediation.adapter.millennial;

import com.inmobi.mediation.adapters.IMAdMNetworkExtras;

import java.util.HashMap;
import java.util.Map;

public final class MillennialExtras implements IMAdMNetworkExtras {

    /**
     * Each demographic string left null is omitted from the request metadata.
     */
    private String maritalStatus;
    private String orientation;
    private String politics;
    private String vendor;
    private String children;
    private int bannerViewId = 1897808289;
    private int fullScreenViewId = 1897808289;
    /**
     * Keyed by placement id; one map serves both banner and full-screen lookups, so a placement's
     * type applies to whichever kind of ad it loads.
     */
    private Map<String, String> placementMap;

    public MillennialExtras() {
	placementMap = new HashMap<String, String>();
    }

    public void setMaritalStatus(String mStatus) {
	this.maritalStatus = mStatus;
    }

    String getMaritalStatus() {
	return this.maritalStatus;
    }

    public void setOrientation(String orientation) {
	this.orientation = orientation;
    }

    String getOrientation() {
	return this.orientation;
    }

    public void setPolitics(String politics) {
	this.politics = politics;
    }

    String getPolitics() {
	return this.politics;
    }

    public void setVendor(String vendor) {
	this.vendor = vendor;
    }

    String getVendor() {
	return this.vendor;
    }

    public void setChildren(String children) {
	this.children = children;
    }

    String getChildren() {
	return this.children;
    }

    /**
     * Sets the ad type requested for the given placement. Without one,
     * banners use the type their size maps to ("MMBannerAdBottom" for other
     * sizes) and full-screen ads use "MMFullScreenAdTransition".
     */
    public void setAdType(String placementId, String adType) {
	// A second call for the same placement replaces the earlier type.
	this.placementMap.put(placementId, adType);
    }

    String getBannerAdType(String placementId, String defaultType) {
	// A null stored for a placement falls back to defaultType, just like an absent key.
	return this.placementMap.get(placementId) != null ? this.placementMap
		.get(placementId) : defaultType;
    }

    String getFullScreenAdType(String placementId) {
	// Same lookup as the banner case, but the fallback is fixed rather than passed in.
	return this.placementMap.get(placementId) != null ? this.placementMap
		.get(placementId) : "MMFullScreenAdTransition";
    }

    /**
     * Default is 1897808289
     */
    public void setBannerViewId(int adViewId) {
	this.bannerViewId = adViewId;
    }

    int getBannerViewId() {
	return this.bannerViewId;
    }

    /**
     * Default is 1897808289
     */
    public void setFullScreenViewId(int fullScreenId) {
	this.fullScreenViewId = fullScreenId;
    }

    int getFullScreenId() {
	return this.fullScreenViewId;
    }
}
