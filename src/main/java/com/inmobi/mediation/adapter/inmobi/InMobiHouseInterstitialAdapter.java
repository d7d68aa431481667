/*
 * Interstitial adapter whose IMAdInterstitial is pointed at a server URL supplied through
 * IInternalAdapter. setAdServerUrl(String) has to be called before loadInterstitialAd. Otherwise
 * the override throws IllegalArgumentException, and the parent logs it and reports INTERNAL_ERROR.
 */
package com.inmobi.mediation.adapter.inmobi;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;
import com.inmobi.mediation.internal.abstraction.IInternalAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter for requesting interstitial ad from InMobi.
 *
 */
public final class InMobiHouseInterstitialAdapter extends InMobiInterstitialAdapter implements IInternalAdapter {
	private String serverUrl;

	public InMobiHouseInterstitialAdapter(IMAdMInterstitialAdapterListener listener) {
		super(listener);
	}

	@Override
	public void setAdServerUrl(IMAdInterstitial publisherAdview, boolean testMode)
			throws NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		if (null == serverUrl || null == publisherAdview) {
			throw new IllegalArgumentException(
					"HouseInterstitialAdapter URL was not set");
		}
		Method m = null;
		if (testMode) {
			// getDeclaredMethod searches only the runtime class itself, not its superclasses, and
			// setAccessible allows a non-public setter to be invoked. Test mode picks the test-URL
			// setter, and both receive serverUrl.
			m = publisherAdview.getClass().getDeclaredMethod(
					"setAdServerTestUrl", String.class);
		} else {
			m = publisherAdview.getClass().getDeclaredMethod(
					"setAdServerUrl", String.class);
		}

		m.setAccessible(true);
		m.invoke(publisherAdview, serverUrl);
	}

	@Override
	public void setAdServerUrl(String url) {
		serverUrl = url;
	}
}
