/*
 * Wraps the Google Ads SDK AdView as a banner adapter for the mediation layer. loadBannerAd builds
 * a new AdView sized from the AdData and loads a request built by AdMobUtils.getAdRequest. It also
 * registers this object as the view's AdListener. The SDK callbacks then go to the
 * IMAdMBannerAdapterListener given at construction, each passing the adView field rather than the
 * SDK's ad argument. Each load replaces adView, so callbacks always report the view created last.
 */
package com.inmobi.mediation.adapter.google;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;

public final class AdMobBannerAdapter implements IMAdMBannerAdapter,
		AdListener {

	/**
	 * The five SDK sizes are copied into the mediation size type so that hasSupportForBannerType
	 * can compare them with equals.
	 */
	private static final AdData.IMAdMSize BANNER = new AdData.IMAdMSize(
			AdSize.BANNER.getWidth(), AdSize.BANNER.getHeight());
	private static final AdData.IMAdMSize IAB_LEADERBOARD = new AdData.IMAdMSize(
			AdSize.IAB_LEADERBOARD.getWidth(),
			AdSize.IAB_LEADERBOARD.getHeight());
	private static final AdData.IMAdMSize IAB_MRECT = new AdData.IMAdMSize(
			AdSize.IAB_MRECT.getWidth(), AdSize.IAB_MRECT.getHeight());
	private static final AdData.IMAdMSize IAB_BANNER = new AdData.IMAdMSize(
			AdSize.IAB_BANNER.getWidth(), AdSize.IAB_BANNER.getHeight());
	private static final AdData.IMAdMSize IAB_WIDE_SKYSCRAPER = new AdData.IMAdMSize(
			AdSize.IAB_WIDE_SKYSCRAPER.getWidth(),
			AdSize.IAB_WIDE_SKYSCRAPER.getHeight());

	private IMAdMBannerAdapterListener bannerListener;
	/**
	 * Null until the first loadBannerAd, then replaced on every later load.
	 */
	private AdView adView;

	public AdMobBannerAdapter(IMAdMBannerAdapterListener listener) {
		this.bannerListener = listener;
	}

	@Override
	public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType() {
		return AdMobExtras.class;
	}

	@Override
	public boolean hasSupportForBannerType(AdData.IMAdMSize banner) {

		// Matching relies on IMAdMSize.equals; a null banner throws NullPointerException here.
		return banner.equals(BANNER)
				|| banner.equals(IAB_BANNER) || banner.equals(IAB_LEADERBOARD)
				|| banner.equals(IAB_MRECT)
				|| banner.equals(IAB_WIDE_SKYSCRAPER);
	}

	@Override
	public String adapterVersion() {
		return "1.0";
	}

	@Override
	public void loadBannerAd(Activity activity, AdData adData,
			IMAdMRequest adRequest) {
		// Any earlier view is stopped and then destroyed before the field is overwritten; on the
		// first call both steps are skipped.
		if (adView != null) {
			adView.stopLoading();
		}
		if (adView != null) {
			adView.destroy();
		}

		// Prefer the app id; fall back to the slot id.
		String keyToBeUsed = adData.getAppId();
		// Only null triggers the fallback; an empty app id is passed on unchanged.
		if (keyToBeUsed == null) {
			keyToBeUsed = adData.getSlotId();
		}
		// No size check happens here, so the width and height from AdData go straight into a new
		// AdSize.
		adView = new AdView(activity, new AdSize(adData.getAdSize().getWidth(),
				adData.getAdSize().getHeight()), keyToBeUsed);
		// The listener is attached on the next line, after loadAd has been called.
		adView.loadAd(AdMobUtils.getAdRequest(activity, adRequest, this));
		adView.setAdListener(this);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		bannerListener.onDismissBannerAdScreen(this, adView);

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// Each SDK code maps to the mediation code of the same name; any other code reports
		// nothing to the listener.
		switch (errorCode) {

		case INTERNAL_ERROR:
			bannerListener.onBannerAdRequestFailed(this, adView,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
			break;
		case INVALID_REQUEST:
			bannerListener.onBannerAdRequestFailed(this, adView,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.INVALID_REQUEST);
			break;
		case NETWORK_ERROR:
			bannerListener.onBannerAdRequestFailed(this, adView,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
			break;
		case NO_FILL:
			bannerListener.onBannerAdRequestFailed(this, adView,
					IMAdMGenericAdapter.IMAdMAdapterErrorCode.NO_FILL);
			break;

		}

	}

	@Override
	public void onLeaveApplication(Ad ad) {
		bannerListener.onLeaveApplication(this, adView);

	}

	@Override
	public void onPresentScreen(Ad ad) {
		// Presenting a full screen counts as a click and then as a shown screen, in that order.
		bannerListener.onClick(this, adView);
		bannerListener.onShowBannerAdScreen(this, adView);

	}

	@Override
	public void onReceiveAd(Ad ad) {
		bannerListener.onBannerAdReceived(this, adView);

	}

}
