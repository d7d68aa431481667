/*
 * Adapts Millennial full-screen ads to the mediation interstitial contract in two steps:
 * loadInterstitialAd creates and fetches an MMAdView kept in a field, and showInterstitialAd later
 * displays it. Readiness is signalled by the caching result rather than MMAdReturned: a successful
 * cache reports the ad as loaded, and a failed one reports NETWORK_ERROR. MillennialExtras can
 * override the full-screen ad type and view id.
 */
package com.inmobi.mediation.adapter.millennial;

import android.app.Activity;

import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;
import com.millennialmedia.android.MMAdView;

public final class MillennialInterstitialAdapter implements
	IMAdMInterstitialAdapter, MMAdView.MMAdListener {
    private IMAdMInterstitialAdapterListener interstitialListener;
    /**
     * Each load sets this field; a later load replaces the previous view, so show displays the one
     * fetched last.
     */
    private MMAdView adView;

    public MillennialInterstitialAdapter(
	    IMAdMInterstitialAdapterListener interstitialListener) {
	this.interstitialListener = interstitialListener;
    }

    @Override
    public boolean hasSupportForInterstitial() {
	return true;
    }

    @Override
    public String adapterVersion() {
	return "1.0";
    }

    @Override
    public void MMAdCachingCompleted(MMAdView adView, boolean success) {
	// Success here is what tells the mediation layer the interstitial is ready to show.
	if (success)
	    interstitialListener.onInterstitialAdLoaded(this);
	else
	    interstitialListener.onInterstitialAdRequestFailed(this,
		    IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
    }

    /**
     * Unlike the banner adapter, no click event is sent here, only leaving the application.
     */
    public void MMAdClickedToNewBrowser(MMAdView adView) {
	interstitialListener.onLeaveApplication(this);
    }

    @Override
    public void MMAdClickedToOverlay(MMAdView adView) {

    }

    @Override
    public void MMAdFailed(MMAdView adView) {
	interstitialListener.onInterstitialAdRequestFailed(this,
		IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
    }

    @Override
    public void MMAdOverlayLaunched(MMAdView adView) {
	interstitialListener.onShowInterstitialAdScreen(this);
    }

    @Override
    public void MMAdRequestIsCaching(MMAdView adView) {
    }

    @Override
    public void MMAdReturned(MMAdView adView) {
    }

    @Override
    public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
	return MillennialExtras.class;
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdData adData,
	    IMAdMRequest imRequest) {
	String apId = adData.getSlotId();
	MillennialExtras networkExtras = null;
	if (imRequest != null)
	    networkExtras = (MillennialExtras) imRequest.networkExtras(this);
	// These defaults apply when no extras are supplied; with extras, getFullScreenAdType still
	// falls back to this same type for unmapped placements.
	String mmAdType = "MMFullScreenAdTransition";
	int adViewId = 1897808289;
	if (networkExtras != null) {
	    mmAdType = networkExtras.getFullScreenAdType(apId);
	    adViewId = networkExtras.getFullScreenId();
	}
	// adData is passed as null, so no width or height goes into the metadata.
	adView = new MMAdView(activity, apId, mmAdType,
		false, MillennialUtils
			.getAdRequestMap(imRequest, null, networkExtras));
	if (imRequest != null && imRequest.getCurrentLocation() != null)
	    adView.updateUserLocation(imRequest.getCurrentLocation());
	adView.setId(adViewId);
	adView.setListener(this);
	// Loaded in the background; shown later by showInterstitialAd()
	adView.fetch();
    }

    @Override
    public void showInterstitialAd() {
	// Calling this before any load does nothing.
	if (adView != null)
	    adView.display();
    }
}
