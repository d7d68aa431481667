/*
 * Stand-in for the InMobi commons device helper (com.inmobi.commons.internal.InternalSDKUtil):
 * Android id, ODIN-1 (SHA-1 hex of its argument) and the user agent, callable off the UI thread.
 */
package com.inmobi.commons.internal;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

import java.security.MessageDigest;

public class InternalSDKUtil {
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getODIN1(String value) {
		if (value == null)
			return null;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(value.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}
}
