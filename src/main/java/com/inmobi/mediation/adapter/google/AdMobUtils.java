/*
 * Builds SDK AdRequest objects for both adapters. getAdRequest copies keywords, location, gender
 * and date of birth from the mediation request. It then merges the birthday and SDK extras from
 * the AdMobExtras registered for the calling adapter. setTestDevice adds test devices only in test
 * mode. getTestDeviceId returns the hashed device id that setTestDevice and
 * AdMobExtras.isTestDevice both use.
 */
package com.inmobi.mediation.adapter.google;

import android.content.Context;
import android.provider.Settings;

import com.google.ads.AdRequest;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;

import java.security.MessageDigest;
import java.util.Date;
import java.util.StringTokenizer;

/** This class is just to house the utilities. It is not to be used by the Publisher directly. */
class AdMobUtils {
	
	/**
	 * A null request yields a bare AdRequest with no targeting, no extras and no test devices.
	 */
	static AdRequest getAdRequest(Context context, IMAdMRequest request,
			IMAdMGenericAdapter adapter) {
		AdRequest admobRequest = new AdRequest();
		Date date = null;
		boolean isTestModeOn = false;
		AdMobExtras admobExtras = null;
		if (request != null) {
			// Assumes networkExtras returns an AdMobExtras or null for this adapter; any other
			// type throws ClassCastException.
			admobExtras = (AdMobExtras) request.networkExtras(adapter);

			if (request.getKeywords() != null) {
				// Splits on commas only, so spaces stay: "sports, news" gives "sports" and "
				// news". StringTokenizer skips empty tokens, so "a,,b" gives only "a" and "b".
				StringTokenizer st = new StringTokenizer(request.getKeywords(),
						",");
				while (st.hasMoreTokens()) {
					admobRequest.addKeyword(st.nextToken());
				}
			}

			if (request.getCurrentLocation() != null) {
				admobRequest.setLocation(request.getCurrentLocation());
			}
			
			if(request.getGender()!=null){
				admobRequest.setGender(getGender(request.getGender()));
			}

			date = request.getDateOfBirth();

			if (request.isTestMode()) {
				isTestModeOn = true;
			}
		}

		// Birthday order: a cleared birthday sends none; otherwise the request date wins, and the
		// extras' calendar is used only if that date is null. Without any extras the request date
		// is never set.
		if (admobExtras != null) {
			// The request's date of birth takes precedence over the extras' birthday.
			if (!admobExtras.isClearedBirthday()) {
				if (date != null) {
					admobRequest.setBirthday(date);
				} else if (admobExtras.getBirthday() != null) {
					admobRequest.setBirthday(admobExtras.getBirthday());
				}
			}

			if (admobExtras.getExtras() != null) {
				admobRequest.setNetworkExtras(admobExtras.getExtras());
			}
		}

		setTestDevice(admobRequest, admobExtras, isTestModeOn, context);

		return admobRequest;
	}

	

	private static void setTestDevice(AdRequest admobRequest,
			AdMobExtras admobExtras, boolean isTestModeOn, Context context) {
		if (isTestModeOn) {
			// A non-empty extras set replaces the automatic id. An empty set falls back to this
			// device's hashed id in upper case. The emulator id is added in both cases.
			if (admobExtras != null && admobExtras.getTestDevices().size() > 0) {
				admobRequest.setTestDevices(admobExtras.getTestDevices());
			} else {
				String deviceId = getTestDeviceId(context);
				if (deviceId != null) {
					admobRequest.addTestDevice(deviceId.toUpperCase());
				}
			}
			admobRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
	}
	private static AdRequest.Gender getGender(IMAdMRequest.IMAdMGender gender) {
		AdRequest.Gender res = AdRequest.Gender.UNKNOWN;
		// NONE and any unlisted value stay UNKNOWN; the caller never passes null.
		switch(gender){
		case MALE:
			res =  AdRequest.Gender.MALE;
			break;
		case FEMALE:
			res = AdRequest.Gender.FEMALE;
			break;
		case NONE:
			res = AdRequest.Gender.UNKNOWN;
			
		}
		return res;
	}

	/** Returns the hex MD5 hash of the device's Android id, or null if unavailable. */
	static String getTestDeviceId(Context context)
	{
		// Reads ANDROID_ID through the application context.
		String android_id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if(android_id != null){
			try{
			MessageDigest digest =
					MessageDigest.getInstance("MD5"); 
					digest.update(android_id.getBytes());
					byte messageDigest[] = digest.digest();

					StringBuffer hexString = new StringBuffer();
					for (int i=0; i<messageDigest.length; i++) {
						// Each byte is masked to 0–255 and offset by 0x100 so it always has three
						// hex digits, then the leading "1" is dropped. For example 0x0A becomes
						// 266, then "10a", then "0a", so the 16-byte MD5 becomes 32 lowercase hex
						// characters.
						hexString.append(Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1));
					}
					return hexString.toString();
			
			}			
			catch (Exception e) {   	        
			} 
		}
		// Reached when the id is null or hashing threw; the exception is swallowed.
		return null;
	}
}
