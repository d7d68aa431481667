/*
 * Test screen that reads an ad unit type, a test mode flag and two key/value strings from the
 * launching intent, then sizes, configures and loads the IMAdView declared in the layout. The
 * anonymous listener hides the progress bar and shows the refresh button when a request completes
 * or fails. getNewAd reverses that and starts another request. When
 * getLastNonConfigurationInstance returns an ad view, request setup is skipped and the refresh
 * button is shown at once.
 */
package com.inmobi.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.inmobi.androidsdk.R;

import java.util.HashMap;
import java.util.Map;

public class InMobiSDKTestingActivity extends Activity {

	private ProgressBar progressBar;
	private IMAdView adView;
	private LinearLayout bannerContainer;
	private Button refreshButton;
	private boolean testMode = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		bannerContainer = (LinearLayout) findViewById(R.id.bannerContainer);
		refreshButton = (Button) findViewById(R.id.refreshButton);
		Bundle extras = getIntent().getExtras();
		Log.v("", "bundle extra, adunit =" + extras.getInt("adunit"));
		int adUnitType = extras.getInt("adunit");
		testMode = extras.getBoolean("testmode");
		Log.v("", "test mode =" + testMode);
		String key = extras.getString("keytext");
		String value = extras.getString("valuetext");
		Log.v("", "key text =" + key);
		Log.v("", "value text =" + value);
		Log.v("", "sdk version=3.6.1");
		// A non-null result sends control to the else branch, which reuses this view without
		// building a request or starting a load.
		adView = (IMAdView) getLastNonConfigurationInstance();
		Log.v("", "adView of lastNonConfig: " + adView);
		progressBar.setIndeterminate(true);
		progressBar.setBackgroundColor(Color.TRANSPARENT);
		if (adView == null) {
			adView = (IMAdView) this.findViewById(R.id.adview);
			adView.setIMAdListener(adListener);
			IMAdRequest adRequest = new IMAdRequest();
			adRequest.setTestMode(testMode);
			adView.setIMAdRequest(adRequest);
			Map<String, String> map = new HashMap<String, String>();
			map.put("key1", "value1");
			map.put("key2", "value2");
			map.put("key3", "value3");
			int adUnitHeight;
			int adUnitWidth;
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			// Ad unit size in dp, scaled to pixels
			switch (adUnitType) {
			case 9:
				// At density 1.5 this gives 72 pixels high by 480 wide; the int cast drops
				// fractions, so density 1.33 gives 63 by 425.
				adUnitHeight = (int) (48 * density);
				adUnitWidth = (int) (320 * density);
				break;
			case 13:
				adUnitHeight = (int) (250 * density);
				adUnitWidth = (int) (300 * density);
				break;
			case 10:
				adUnitHeight = (int) (90 * density);
				adUnitWidth = (int) (728 * density);
				break;
			case 12:
				adUnitHeight = (int) (600 * density);
				adUnitWidth = (int) (120 * density);
				break;
			case 11:
				adUnitHeight = (int) (60 * density);
				adUnitWidth = (int) (468 * density);
				break;
			// Any type other than 9 through 13 gets the same 320 by 48 dp size as type 9.
			default:
				adUnitHeight = (int) (48 * density);
				adUnitWidth = (int) (320 * density);
				break;
			}
			android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					adUnitWidth, adUnitHeight);
			// These pixel dimensions from the switch replace whatever size the layout declared for
			// the view.
			adView.setLayoutParams(layoutParams);
			adView.loadNewAd();
			// onAdRequestCompleted searches bannerContainer for a view with this same tag string.
			adView.setTag("inmobi_ad_view");
			adView.setAdBackgroundGradientColor("#ff0000", "#000000");
			adView.setAdTextColor("#fff");
			adView.setAnimationType(IMAdView.AnimationType.ROTATE_HORIZONTAL_AXIS);
		} else {
			Log.v("", "inflating from last known config..");
			progressBar.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the refresh button and shows the progress bar until a listener callback reverses both,
	 * so a second refresh is offered only after this request ends.
	 */
	public void getNewAd(View v) {
		refreshButton.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		adView.loadNewAd();
	}

	/**
	 * Field initializers run before onCreate, so this listener is already set when onCreate passes
	 * it to the ad view.
	 */
	private IMAdListener adListener = new IMAdListener() {

		@Override
		public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
			Log.v("InMobiAndroidSDK_3.6.1", "ad request failed. ErrorCode: "+errorCode);
			progressBar.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);

		}

		@Override
		public void onAdRequestCompleted(IMAdView adView) {
			Log.v("InMobiAndroidSDK_3.6.1", "ad request completed.");
			if (null == bannerContainer.findViewWithTag("inmobi_ad_view")) {
			}
			progressBar.setVisibility(View.INVISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
		}

		// The three remaining callbacks leave the screen unchanged.
		@Override
		public void onDismissAdScreen(IMAdView view) {
		}

		@Override
		public void onLeaveApplication(IMAdView view) {
		}

		@Override
		public void onShowAdScreen(IMAdView view) {
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		Log.v("", "activity is paused..");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.v("InMobiAndroidSDK_3.6.1", "activity is restarted..");
	}

}
