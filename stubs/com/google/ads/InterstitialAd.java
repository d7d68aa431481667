/*
 * Stand-in for the legacy Google AdMob SDK 6.x interstitial (com.google.ads.InterstitialAd):
 * loadAd makes it ready with the placeholder ad (onReceiveAd on the main thread); show() puts it
 * full screen (onPresentScreen) and closing it calls onDismissScreen on the listener set then.
 */
package com.google.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.PlaceholderAd;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean ready;
	private final Runnable load = new Runnable() {
		public void run() {
			ready = true;
			if (listener != null)
				listener.onReceiveAd(InterstitialAd.this);
		}
	};

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
		Log.d("InterstitialAd", "ad unit " + adUnitId);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.d("InterstitialAd", "ad request " + request);
		handler.post(load);
	}

	public boolean isReady() {
		return ready;
	}

	/** Shows a loaded ad once; does nothing when none is ready. */
	public void show() {
		if (!ready)
			return;
		ready = false;
		PlaceholderAd.showFullScreen(activity, AdView.COLOUR, new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (listener != null)
					listener.onDismissScreen(InterstitialAd.this);
			}
		});
		if (listener != null)
			listener.onPresentScreen(this);
	}

	public void stopLoading() {
		handler.removeCallbacks(load);
	}
}
