/* Stand-in for the InMobi Android SDK 3.6 banner listener (com.inmobi.androidsdk.IMAdListener). */
package com.inmobi.androidsdk;

public interface IMAdListener {
	void onAdRequestCompleted(IMAdView adView);

	void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

	void onDismissAdScreen(IMAdView adView);

	void onLeaveApplication(IMAdView adView);

	void onShowAdScreen(IMAdView adView);
}
