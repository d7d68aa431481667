/*
 * Connects the mediation layer's banner requests to the Millennial MMAdView. loadBannerAd picks an
 * ad type from the requested size, lets MillennialExtras override the type and view id, builds
 * request metadata through MillennialUtils, then asks the view for an ad. The adapter registers
 * itself as the view's listener, so the MMAdView callbacks below become IMAdMBannerAdapterListener
 * events on the listener given at construction, each passing the view along.
 */
package com.inmobi.mediation.adapter.millennial;

import android.app.Activity;

import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.millennialmedia.android.MMAdView;

public final class MillennialBannerAdapter implements IMAdMBannerAdapter, MMAdView.MMAdListener 
{
	private IMAdMBannerAdapterListener bannerListener;

	public MillennialBannerAdapter (IMAdMBannerAdapterListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	@Override
	public void loadBannerAd(Activity activity,AdData adData, IMAdMRequest imRequest) {
		String apId = adData.getSlotId();
		MillennialExtras networkExtras = imRequest == null ? null : 
			(MillennialExtras) imRequest.networkExtras(this);

			// This is the fallback type for any size not matched below; for example, 468x60 stays
			// MMBannerAdBottom.
			String mmAdType = "MMBannerAdBottom";
			int adViewId = 1897808289;

			if (adData != null) {
				AdData.IMAdMSize adSize = adData.getAdSize();
				// 320x50 and 728x90 map to the top banner type and 300x250 to the rectangle, the
				// same three sizes that hasSupportForBannerType accepts.
				if (adSize.getWidth() == 320 && adSize.getHeight() == 50 || 
						adSize.getWidth() == 728 && adSize.getHeight() == 90)
					mmAdType = "MMBannerAdTop";
				else if (adSize.getWidth() == 300 && adSize.getHeight() == 250)
					mmAdType = "MMBannerAdRectangle";
			}

			// Ad type and view id set in the extras take precedence over the size-based defaults
			if (networkExtras != null) {
				mmAdType = networkExtras.getBannerAdType(apId, mmAdType);
				adViewId = networkExtras.getBannerViewId();
			}
			// adData is passed to MillennialUtils here, so the metadata carries the width and
			// height, unlike the interstitial path.
			MMAdView adView = new MMAdView(activity, apId, mmAdType, -1, 
					MillennialUtils.getAdRequestMap(imRequest, adData, networkExtras)); 
			if (imRequest != null && imRequest.getCurrentLocation() != null)
				adView.updateUserLocation(imRequest.getCurrentLocation());

			// The id comes from the extras when they are present, otherwise from the default set
			// above.
			adView.setId(adViewId); 
			adView.setListener(this);
			// Results are reported back through the MMAdListener methods below.
			adView.callForAd();
	}

	@Override
	public boolean hasSupportForBannerType(AdData.IMAdMSize adSize){
		// Only an exact width and height match counts; any other size returns false.
		if (adSize.getWidth() == 320 && adSize.getHeight() == 50 || 
				adSize.getWidth() == 728 && adSize.getHeight() == 90 ||
				adSize.getWidth() == 300 && adSize.getHeight() == 250)
			return true;
		return false;
	}
	@Override
	public String adapterVersion() {
		return "1.0";
	}

	@Override
	public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
		return MillennialExtras.class;
	}

	@Override
	public void MMAdCachingCompleted(MMAdView adView, boolean success) {
	}

	/**
	 * Opening a browser is reported as a click followed by leaving the application, in that order.
	 */
	public void MMAdClickedToNewBrowser(MMAdView adView) {
		bannerListener.onClick(this, adView);
		bannerListener.onLeaveApplication(this, adView);
	}

	@Override
	public void MMAdClickedToOverlay(MMAdView adView) {
		bannerListener.onClick(this, adView);
	}

	@Override
	public void MMAdFailed(MMAdView adView) {
		// Every failure from the view is reported as NO_FILL.
		bannerListener.onBannerAdRequestFailed(this, adView, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
	}

	@Override
	public void MMAdOverlayLaunched(MMAdView adView) {
		bannerListener.onShowBannerAdScreen(this, adView);
	}

	@Override
	public void MMAdRequestIsCaching(MMAdView adView) {
	}

	@Override
	public void MMAdReturned(MMAdView adView) {
		bannerListener.onBannerAdReceived(this, adView);
	}
}
