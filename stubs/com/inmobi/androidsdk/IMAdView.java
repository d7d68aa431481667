/*
 * Stand-in for the InMobi Android SDK 3.6 banner view (com.inmobi.androidsdk.IMAdView): every
 * request is filled with the placeholder ad (an orange box with the word "Ad") and answered with
 * onAdRequestCompleted on the main thread; a tap shows the ad's screen full screen
 * (onShowAdScreen, then onDismissAdScreen when it is closed). No network, no automatic refresh.
 */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import standin.PlaceholderAd;

public class IMAdView extends TextView implements View.OnClickListener {
	public enum AnimationType { ROTATE_HORIZONTAL_AXIS }

	static final int COLOUR = 0xFFE65100;
	private IMAdListener listener;
	private IMAdRequest request;

	public IMAdView(Activity activity, int adSize, String appId, long slotId) {
		super(activity);
		Log.d("IMAdView", "ad size " + adSize + ", app " + appId + ", slot " + slotId);
	}

	public IMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	public void setIMAdRequest(IMAdRequest request) {
		this.request = request;
	}

	public void loadNewAd(IMAdRequest request) {
		this.request = request;
		loadNewAd();
	}

	public void loadNewAd() {
		Log.d("IMAdView", "ad request " + request);
		PlaceholderAd.post(new Runnable() {
			public void run() {
				PlaceholderAd.fill(IMAdView.this, COLOUR);
				setOnClickListener(IMAdView.this);
				if (listener != null)
					listener.onAdRequestCompleted(IMAdView.this);
			}
		});
	}

	public void onClick(View v) {
		if (listener != null)
			listener.onShowAdScreen(this);
		PlaceholderAd.showFullScreen((Activity) getContext(), COLOUR, new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (listener != null)
					listener.onDismissAdScreen(IMAdView.this);
			}
		});
	}

	/** Refreshing is off in the stand-in whatever the interval. */
	public void setRefreshInterval(int seconds) {
	}

	/** The placeholder ad keeps its own colours and shows without animation. */
	public void setAdBackgroundGradientColor(String topColor, String bottomColor) {
	}

	public void setAdTextColor(String color) {
	}

	public void setAnimationType(AnimationType animationType) {
	}

	// Reached by reflection from the house adapters (InMobiHouseBannerAdapter); there is no server.
	private void setAdServerUrl(String url) {
		Log.d("IMAdView", "ad server " + url);
	}

	private void setAdServerTestUrl(String url) {
		Log.d("IMAdView", "ad test server " + url);
	}
}
