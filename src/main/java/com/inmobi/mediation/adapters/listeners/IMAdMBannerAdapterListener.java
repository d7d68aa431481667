/*
 * Declares the callbacks a banner adapter uses to report events to its caller; every callback
 * carries the reporting adapter and its ad view, and the failure callback adds an adapter error
 * code.
 */
package com.inmobi.mediation.adapters.listeners;

import android.view.View;

import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;

public interface IMAdMBannerAdapterListener {

	void onBannerAdReceived(final IMAdMBannerAdapter adapter, final View adView);

	void onShowBannerAdScreen(final IMAdMBannerAdapter adapter, final View adView);

	void onDismissBannerAdScreen(final IMAdMBannerAdapter adapter, final View adView);

	void onClick(final IMAdMBannerAdapter adapter, final View adView);

	void onLeaveApplication(final IMAdMBannerAdapter adapter, final View adView);

	void onBannerAdRequestFailed(final IMAdMBannerAdapter adapter, final View adView,
		final IMAdMGenericAdapter.IMAdMAdapterErrorCode errorCode);
}
