/*
 * Stand-in for the legacy Google AdMob SDK 6.x banner (com.google.ads.AdView): every request is
 * filled with the placeholder ad (a blue box with the word "Ad") and answered with onReceiveAd on
 * the main thread; a view from XML loads one when it is created. A tap on the ad is reported
 * with onPresentScreen. No network.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import standin.PlaceholderAd;

public class AdView extends TextView implements Ad, View.OnClickListener {
	static final int COLOUR = 0xFF1565C0;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private final Runnable fill = new Runnable() {
		public void run() {
			PlaceholderAd.fill(AdView.this, COLOUR);
			setOnClickListener(AdView.this);
			if (listener != null)
				listener.onReceiveAd(AdView.this);
		}
	};

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		Log.d("AdView", "ad unit " + adUnitId + ", " + adSize.getWidth() + "x" + adSize.getHeight());
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAd(new AdRequest());
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "ad request " + request);
		handler.post(fill);
	}

	public void onClick(View v) {
		if (listener != null)
			listener.onPresentScreen(this);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void stopLoading() {
		handler.removeCallbacks(fill);
	}

	public void destroy() {
		handler.removeCallbacks(fill);
		listener = null;
	}
}
