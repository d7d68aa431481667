/*
 * Wraps the InMobi SDK banner view as a mediation banner adapter. loadBannerAd creates an IMAdView
 * with a size code derived from the requested size and registers this object as its listener. It
 * then lets setAdServerUrl adjust the view and loads a request built by AdRequestBuilder. The
 * SDK's callbacks are relayed to the mediation listener, with SDK error codes mapped to adapter
 * error codes.
 */
package com.inmobi.mediation.adapter.inmobi;

import android.app.Activity;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;

import java.lang.reflect.InvocationTargetException;

public class InMobiBannerAdapter implements IMAdListener,IMAdMBannerAdapter {
	private IMAdMBannerAdapterListener listener;
	/**
	 * The four supported sizes; hasSupportForBannerType and toAdSizeCode both test against these,
	 * so a size added here needs a matching code in toAdSizeCode.
	 */
	private final static AdData.IMAdMSize mediumRectangleSize = new AdData.IMAdMSize(300, 250);
	private final static AdData.IMAdMSize leaderboardSize = new AdData.IMAdMSize(728, 90);
	private final static AdData.IMAdMSize bannerSize = new AdData.IMAdMSize(468, 60);
	private final static AdData.IMAdMSize smallBannerSize = new AdData.IMAdMSize(320, 50);

	public InMobiBannerAdapter(IMAdMBannerAdapterListener listener) {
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
	public boolean hasSupportForBannerType(AdData.IMAdMSize size) {
		return size.equals(smallBannerSize) || size.equals(mediumRectangleSize) ||
		size.equals(leaderboardSize)|| size.equals(bannerSize);
	}

	// Does nothing here; subclasses override it to point the ad view at another ad server.
	public void setAdServerUrl(IMAdView publisherAdView, boolean testMode)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
			
	}
	
	@Override
	public void loadBannerAd(Activity activity, AdData adData, IMAdMRequest mediationRequestData) {
		try {
			long slotId = 0;
			try {
				// Long.parseLong also throws NumberFormatException on null, so a missing slot id
				// gives 0 as well.
				slotId = Long.parseLong(adData.getSlotId());
			} catch (NumberFormatException nfe) {
				// slot id stays 0 when it is not numeric
			}
			IMAdView adView = new IMAdView(activity, toAdSizeCode(adData), adData.getAppId(),slotId);
			adView.setRefreshInterval(-1);
			adView.setIMAdListener(this);
			// Runs after the listener is set and before loadNewAd, so a subclass's server choice
			// is in place for the first request.
			setAdServerUrl(adView, mediationRequestData.isTestMode());
			adView.loadNewAd(AdRequestBuilder.buildRequest(mediationRequestData, this));
		} catch (Exception e) {
			listener.onBannerAdRequestFailed(this, null,
					 IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
		}
	}

	private int toAdSizeCode(AdData adData) {
		final AdData.IMAdMSize size = adData.getAdSize();
		// For example, 320x50 gives 15 and 300x250 gives 10; an unsupported size gives -1.
		return size.equals(mediumRectangleSize) ? 10 : size.equals(leaderboardSize) ? 11
				: size.equals(bannerSize) ? 12 : size.equals(smallBannerSize) ? 15 : -1;
	}

	@Override
	public void onAdRequestCompleted(IMAdView adView) {
		listener.onBannerAdReceived(this, adView);
	}

	@Override
	public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
		// Each SDK code maps to the adapter code of the same name; any other code is reported as
		// INVALID_REQUEST.
		switch (errorCode) {
		case INTERNAL_ERROR:
			listener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
			break;
			
		case INVALID_REQUEST:
			listener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);

			break;
			
		case NETWORK_ERROR:
			listener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
			break;
		case NO_FILL:
			listener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
			break;
			
		default:
			listener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);
		}

	}

	@Override
	public void onDismissAdScreen(IMAdView adView) {
		listener.onDismissBannerAdScreen(this, adView);
	}

	@Override
	public void onLeaveApplication(IMAdView adView) {
		// Leaving the app and opening the ad screen both count as a click, which is reported
		// before the specific event.
		listener.onClick(this, adView);
		listener.onLeaveApplication(this, adView);
	}

	@Override
	public void onShowAdScreen(IMAdView adView) {
		listener.onClick(this, adView);
		listener.onShowBannerAdScreen(this, adView);

	}

	
}
