package com.inmobi.mediation.adapters;

import android.app.Activity;

import com.inmobi.mediation.IMAdMRequest;

/**
 * Banner half of a network adapter; it inherits the error codes and the extras type from
 * IMAdMGenericAdapter.
 */
public interface IMAdMBannerAdapter extends IMAdMGenericAdapter{
	
	/**
	 * Check for banner support.
	 * 
	 * @param adSize
	 * @return true if the adapter supports banner type of adSize.
	 */
	public boolean hasSupportForBannerType(AdData.IMAdMSize adSize);
	/**
	 * Load banner ad for the network.
	 * 
	 * @param activity of the request
	 * @param adData to be used for request
	 * @param adMRequest the IMAdMRequest instance
	 */
	public void loadBannerAd(Activity activity, AdData adData, IMAdMRequest adMRequest);
}
