/*
 * Wraps an SDK InterstitialAd for the mediation layer. loadInterstitialAd creates a new
 * interstitial for the app or slot id, makes this object its listener and loads a request built by
 * AdMobUtils. showInterstitialAd later displays that same object, so load must come before show.
 * SDK callbacks go to the IMAdMInterstitialAdapterListener given at construction, and none of them
 * passes the ad object on.
 */
package com.inmobi.mediation.adapter.google;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;

public final class AdMobInterstitialAdapter implements
		IMAdMInterstitialAdapter, AdListener {

	private IMAdMInterstitialAdapterListener interstitialListener;
	/**
	 * Null until loadInterstitialAd runs; calling showInterstitialAd first throws
	 * NullPointerException.
	 */
	private InterstitialAd interstitial;

	public AdMobInterstitialAdapter(IMAdMInterstitialAdapterListener listener) {
		this.interstitialListener = listener;
	}

	@Override
	public String adapterVersion() {
		return "1.0";
	}

	@Override
	public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
		return AdMobExtras.class;
	}

	@Override
	public boolean hasSupportForInterstitial() {
		// Support is unconditional and does not depend on the request.
		return true;
	}

	@Override
	public void loadInterstitialAd(Activity activity, AdData adData,
			IMAdMRequest adRequest) {
		if (interstitial != null) {
			// The previous interstitial gets stopLoading before the field is replaced.
			interstitial.stopLoading();
		}

		// Prefer the app id; fall back to the slot id.
		String appId = adData.getAppId();
		// Only a null app id falls back to the slot id; an empty one is used as is.
		if (appId == null) {
			appId = adData.getSlotId();
		}
		interstitial = new InterstitialAd(activity, appId);
		// The listener is attached before loading starts.
		interstitial.setAdListener(this);
		interstitial.loadAd(AdMobUtils.getAdRequest(activity, adRequest, this));

	}

	@Override
	public void showInterstitialAd() {
		// Shows whichever interstitial the last load created; this method does not check whether
		// it has loaded.
		interstitial.show();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		interstitialListener.onDismissInterstitialAdScreen(this);

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// The SDK error codes map one-to-one to the mediation codes; any other code reports
		// nothing.
		switch (errorCode) {

		case INTERNAL_ERROR:
			interstitialListener.onInterstitialAdRequestFailed(this,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
			break;
		case INVALID_REQUEST:
			interstitialListener.onInterstitialAdRequestFailed(this,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);
			break;
		case NETWORK_ERROR:
			interstitialListener.onInterstitialAdRequestFailed(this,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
			break;
		case NO_FILL:
			interstitialListener.onInterstitialAdRequestFailed(this,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
			break;

		}

	}

	@Override
	public void onLeaveApplication(Ad ad) {
		interstitialListener.onLeaveApplication(this);
	}

	@Override
	public void onPresentScreen(Ad ad) {
		// Unlike the banner adapter, presenting is reported only as a shown screen, with no click
		// callback.
		interstitialListener.onShowInterstitialAdScreen(this);

	}

	@Override
	public void onReceiveAd(Ad ad) {
		interstitialListener.onInterstitialAdLoaded(this);

	}

}
