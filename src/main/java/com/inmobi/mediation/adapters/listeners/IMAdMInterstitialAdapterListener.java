/*
 * Declares the callbacks an interstitial adapter uses to report load, display, dismissal,
 * leave-application and failure events; each passes the adapter itself, and failure also passes an
 * error code from the generic adapter interface.
 */
package com.inmobi.mediation.adapters.listeners;

import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;

/**
 * Callbacks through which an interstitial adapter reports its events.
 */
public interface IMAdMInterstitialAdapterListener {

	void onShowInterstitialAdScreen(final IMAdMInterstitialAdapter adapter);

	void onDismissInterstitialAdScreen(final IMAdMInterstitialAdapter adapter);

	void onLeaveApplication(final IMAdMInterstitialAdapter adapter);

	void onInterstitialAdLoaded(final IMAdMInterstitialAdapter adapter);

	void onInterstitialAdRequestFailed(final IMAdMInterstitialAdapter adapter,
		final IMAdMGenericAdapter.IMAdMAdapterErrorCode errorCode);
}
