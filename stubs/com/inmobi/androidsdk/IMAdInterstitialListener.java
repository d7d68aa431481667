/* Stand-in for the InMobi Android SDK 3.6 interstitial listener (com.inmobi.androidsdk.IMAdInterstitialListener). */
package com.inmobi.androidsdk;

public interface IMAdInterstitialListener {
	void onAdRequestLoaded(IMAdInterstitial adInterstitial);

	void onAdRequestFailed(IMAdInterstitial adInterstitial, IMAdRequest.ErrorCode errorCode);

	void onDismissAdScreen(IMAdInterstitial adInterstitial);

	void onLeaveApplication(IMAdInterstitial adInterstitial);

	void onShowAdScreen(IMAdInterstitial adInterstitial);
}
