/*
 * Wraps the InMobi SDK interstitial as a mediation interstitial adapter. loadInterstitialAd
 * creates the IMAdInterstitial, keeps it in a field and registers this object as its listener. It
 * then lets setAdServerUrl adjust the interstitial and loads a request built by AdRequestBuilder;
 * showInterstitialAd later shows that same object. SDK callbacks are relayed to the mediation
 * listener, with error codes mapped to adapter codes.
 */
package com.inmobi.mediation.adapter.inmobi;

import android.app.Activity;
import android.util.Log;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;

import java.lang.reflect.InvocationTargetException;

public class InMobiInterstitialAdapter implements IMAdInterstitialListener,
IMAdMInterstitialAdapter {
	private IMAdMInterstitialAdapterListener listener;
	/**
	 * Set by loadInterstitialAd and used by showInterstitialAd, so a show must follow a load; each
	 * load replaces the previous object.
	 */
	private IMAdInterstitial interstitialAd;

	
	public InMobiInterstitialAdapter(IMAdMInterstitialAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public String adapterVersion() {
		return "3.6.1";
	}

	@Override
	public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
		return InMobiExtras.class;
	}

	@Override
	public boolean hasSupportForInterstitial() {
		return true;
	}

	// Does nothing here; subclasses override it to point the interstitial at another ad server.
	public void setAdServerUrl(IMAdInterstitial publisherAdview, boolean testMode)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
	}
	

	@Override
	public void loadInterstitialAd(Activity activity, AdData adData, IMAdMRequest mediationRequestData) {
		try {
			long slotId = 0;
			try {
				// A null slot id also throws NumberFormatException here and leaves 0.
				slotId = Long.parseLong(adData.getSlotId());
			} catch (NumberFormatException nfe) {
				// slot id stays 0 when it is not numeric
			}
			interstitialAd = new IMAdInterstitial(activity,
					adData.getAppId(), slotId);
			interstitialAd.setIMAdInterstitialListener(this);
			setAdServerUrl(interstitialAd, mediationRequestData.isTestMode());
			interstitialAd.loadNewAd(AdRequestBuilder.buildRequest(mediationRequestData, this));
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null", so the log call always
			// gets a string.
			Log.e("[InMobi]", String.valueOf(e.getLocalizedMessage()));
			listener.onInterstitialAdRequestFailed(this,IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
		}

	}

	@Override
	public void showInterstitialAd() {
		try {
			// An IllegalStateException from show is dropped, so the listener hears nothing for
			// that attempt.
			interstitialAd.show();
		} catch (IllegalStateException e) {

		}

	}

	
	@Override
	public void onAdRequestFailed(IMAdInterstitial adInterstitial, IMAdRequest.ErrorCode errorCode) {
		// Same mapping as the banner adapter: codes with matching names map across, and any other
		// code becomes INVALID_REQUEST.
		switch (errorCode) {
		case INTERNAL_ERROR:
			listener.onInterstitialAdRequestFailed(this, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
			break;
			
		case INVALID_REQUEST:
			listener.onInterstitialAdRequestFailed(this, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);

			break;
			
		case NETWORK_ERROR:
			listener.onInterstitialAdRequestFailed(this, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
			break;
		case NO_FILL:
			listener.onInterstitialAdRequestFailed(this, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
			break;
			
		default:
			listener.onInterstitialAdRequestFailed(this, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);
		}

	}

	@Override
	public void onAdRequestLoaded(IMAdInterstitial adInterstitial) {
		listener.onInterstitialAdLoaded(this);
		
	}

	@Override
	public void onDismissAdScreen(IMAdInterstitial adInterstitial) {
		listener.onDismissInterstitialAdScreen(this);
		
	}

	@Override
	public void onLeaveApplication(IMAdInterstitial adInterstitial) {
		// Unlike the banner adapter, no click is reported for interstitial events.
		listener.onLeaveApplication(this);	
	}


	@Override
	public void onShowAdScreen(IMAdInterstitial adInterstitial) {
		listener.onShowInterstitialAdScreen(this);	
	}

}
