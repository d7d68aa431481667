/*
 * Stand-in for the InMobi Android SDK 3.6 interstitial (com.inmobi.androidsdk.IMAdInterstitial):
 * every request loads the placeholder ad (onAdRequestLoaded on the main thread); show() puts it
 * full screen (onShowAdScreen) and closing it calls onDismissAdScreen. No network.
 */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import standin.PlaceholderAd;

public class IMAdInterstitial {
	private final Activity activity;
	private IMAdInterstitialListener listener;
	private boolean ready;

	public IMAdInterstitial(Activity activity, String appId, long slotId) {
		this.activity = activity;
		Log.d("IMAdInterstitial", "app " + appId + ", slot " + slotId);
	}

	public void setIMAdInterstitialListener(IMAdInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadNewAd(IMAdRequest request) {
		Log.d("IMAdInterstitial", "ad request " + request);
		PlaceholderAd.post(new Runnable() {
			public void run() {
				ready = true;
				if (listener != null)
					listener.onAdRequestLoaded(IMAdInterstitial.this);
			}
		});
	}

	/** Like the SDK, refuses unless an ad has loaded; each ad shows once. */
	public void show() {
		if (!ready)
			throw new IllegalStateException("interstitial not ready");
		ready = false;
		PlaceholderAd.showFullScreen(activity, IMAdView.COLOUR, new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (listener != null)
					listener.onDismissAdScreen(IMAdInterstitial.this);
			}
		});
		if (listener != null)
			listener.onShowAdScreen(this);
	}

	private void setAdServerUrl(String url) {
		Log.d("IMAdInterstitial", "ad server " + url);
	}

	private void setAdServerTestUrl(String url) {
		Log.d("IMAdInterstitial", "ad test server " + url);
	}
}
