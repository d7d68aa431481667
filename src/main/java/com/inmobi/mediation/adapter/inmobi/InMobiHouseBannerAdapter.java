/*
 * Banner adapter whose ad view is pointed at a server URL supplied through IInternalAdapter.
 * setAdServerUrl(String) must be called before loadBannerAd. Otherwise the view-level override
 * throws IllegalArgumentException, which the parent reports as INTERNAL_ERROR.
 */
package com.inmobi.mediation.adapter.inmobi;

import com.inmobi.androidsdk.IMAdView;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.inmobi.mediation.internal.abstraction.IInternalAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter for requesting banner ad from InMobi ad server.
 */
public final class InMobiHouseBannerAdapter extends InMobiBannerAdapter implements IInternalAdapter {
	private String serverUrl;
	
	public InMobiHouseBannerAdapter(IMAdMBannerAdapterListener listener) {
		super(listener);
	}

	@Override
	public void setAdServerUrl(IMAdView publisherAdView, boolean testMode)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {

		if (null == serverUrl || null == publisherAdView) {
			throw new IllegalArgumentException(
					"HouseBannerAdapter URL was not set");
		}
		Method m = null;
		// Test mode picks the test-URL setter; either setter receives the same serverUrl.
		if (testMode) {
			// getDeclaredMethod finds only methods declared on the view's runtime class itself,
			// and setAccessible lets a non-public one be invoked.
			m = publisherAdView.getClass().getDeclaredMethod(
					"setAdServerTestUrl", String.class);
		} else {
			m = publisherAdView.getClass().getDeclaredMethod(
					"setAdServerUrl", String.class);
		}

		m.setAccessible(true);
		m.invoke(publisherAdView, serverUrl);
	}

	@Override
	public void setAdServerUrl(String url) {
		serverUrl = url;		
	}
}
