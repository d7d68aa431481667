/*
 * Stand-in for the InMobi SDK's resource class (com.inmobi.androidsdk.R) used by the SDK test
 * screen: its entries point at the app's own layout for that screen, inmobi_sdk_testing.xml.
 */
package com.inmobi.androidsdk;

public final class R {
	public static final class layout {
		public static final int main = com.renlevel.mobile.android.R.layout.inmobi_sdk_testing;
	}

	public static final class id {
		public static final int adview = com.renlevel.mobile.android.R.id.adview;
		public static final int progressBar = com.renlevel.mobile.android.R.id.progressBar;
		public static final int bannerContainer = com.renlevel.mobile.android.R.id.bannerContainer;
		public static final int refreshButton = com.renlevel.mobile.android.R.id.refreshButton;
	}
}
