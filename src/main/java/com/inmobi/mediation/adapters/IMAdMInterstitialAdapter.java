package com.inmobi.mediation.adapters;

import android.app.Activity;

import com.inmobi.mediation.IMAdMRequest;

/**
 * Interstitial half of a network adapter. Loading and showing are separate calls, so an ad can be
 * fetched before it is displayed.
 */
public interface IMAdMInterstitialAdapter extends IMAdMGenericAdapter {

	/**
	 * Check for interstitial support.
	 * 
	 * @return true if the adapter has interstitial support
	 */
	public boolean hasSupportForInterstitial();
	
	/**
	 * Loads interstitial ad for the network.
	 * 
	 * @param activity of the request
	 * @param adData to be used for request
	 * @param adMRequest the IMAdMRequest instance
	 */
	public void loadInterstitialAd(Activity activity, AdData adData, IMAdMRequest adMRequest);
	
	/**
	 * Show interstitial ad
	 */
	public void showInterstitialAd();
	
}
