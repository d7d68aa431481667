/*
 * Stand-in for the Millennial Media SDK ad view (com.millennialmedia.android.MMAdView): callForAd
 * fills the view with the placeholder ad (a green box with the word "Ad", MMAdReturned); fetch
 * caches one (MMAdCachingCompleted) and display() shows it full screen (MMAdOverlayLaunched); a tap
 * on the ad is reported with MMAdClickedToOverlay.
 * Callbacks run on the main thread. No network.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Hashtable;

import standin.PlaceholderAd;

public class MMAdView extends TextView implements View.OnClickListener {
	public interface MMAdListener {
		void MMAdReturned(MMAdView adView);

		void MMAdFailed(MMAdView adView);

		void MMAdClickedToNewBrowser(MMAdView adView);

		void MMAdClickedToOverlay(MMAdView adView);

		void MMAdOverlayLaunched(MMAdView adView);

		void MMAdRequestIsCaching(MMAdView adView);

		void MMAdCachingCompleted(MMAdView adView, boolean success);
	}

	private static final int COLOUR = 0xFF2E7D32;
	private final Activity activity;
	private MMAdListener listener;
	private boolean cached;

	public MMAdView(Activity activity, String apid, String adType, int refreshInterval, Hashtable<String, String> metaValues) {
		super(activity);
		this.activity = activity;
		Log.d("MMAdView", "apid " + apid + ", " + adType + ", " + metaValues);
	}

	public MMAdView(Activity activity, String apid, String adType, boolean accelerate, Hashtable<String, String> metaValues) {
		this(activity, apid, adType, -1, metaValues);
	}

	public void updateUserLocation(Location location) {
		Log.d("MMAdView", "location " + location);
	}

	public void setListener(MMAdListener listener) {
		this.listener = listener;
	}

	public void callForAd() {
		PlaceholderAd.post(new Runnable() {
			public void run() {
				PlaceholderAd.fill(MMAdView.this, COLOUR);
				setOnClickListener(MMAdView.this);
				if (listener != null)
					listener.MMAdReturned(MMAdView.this);
			}
		});
	}

	public void onClick(View v) {
		if (listener != null)
			listener.MMAdClickedToOverlay(this);
	}

	public void fetch() {
		PlaceholderAd.post(new Runnable() {
			public void run() {
				cached = true;
				if (listener != null)
					listener.MMAdCachingCompleted(MMAdView.this, true);
			}
		});
	}

	/** Shows the cached ad once; returns false when none is cached. */
	public boolean display() {
		if (!cached)
			return false;
		cached = false;
		PlaceholderAd.showFullScreen(activity, COLOUR, null);
		if (listener != null)
			listener.MMAdOverlayLaunched(this);
		return true;
	}
}
