/*
 * Stand-in for the legacy Google AdMob SDK 6.x request (com.google.ads.AdRequest): holds the
 * targeting the AdMob adapters set; the stand-in AdView and InterstitialAd fill every request.
 */
package com.google.ads;

import android.location.Location;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum Gender { UNKNOWN, MALE, FEMALE }

	public enum ErrorCode { INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL }

	private final Map<String, Object> params = new HashMap<String, Object>();
	private final Set<String> keywords = new HashSet<String>();
	private final Set<String> testDevices = new HashSet<String>();

	public void addKeyword(String keyword) { keywords.add(keyword); }
	public void setLocation(Location location) { params.put("location", location); }
	public void setGender(Gender gender) { params.put("gender", gender); }
	public void setBirthday(Date birthday) { params.put("birthday", birthday); }
	public void setBirthday(Calendar birthday) { params.put("birthday", birthday == null ? null : birthday.getTime()); }
	public void setNetworkExtras(AdMobAdapterExtras extras) { params.put("extras", extras); }
	public void setTestDevices(Set<String> devices) { testDevices.clear(); testDevices.addAll(devices); }
	public void addTestDevice(String device) { testDevices.add(device); }

	@Override
	public String toString() {
		return params + " keywords " + keywords + " test devices " + testDevices;
	}
}
