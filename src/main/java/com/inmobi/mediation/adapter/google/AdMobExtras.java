package com.inmobi.mediation.adapter.google;

import android.content.Context;

import com.google.ads.mediation.admob.AdMobAdapterExtras;
import com.inmobi.mediation.adapters.IMAdMNetworkExtras;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds AdMob-specific parameters set up by the publisher for an ad request.
 */
public final class AdMobExtras implements IMAdMNetworkExtras {

	/**
	 * TreeSet keeps ids sorted and unique; a null id makes contains throw NullPointerException.
	 */
	private Set<String> testDevices;
	private Calendar calendar;
	private boolean clearBirthday;
	private AdMobAdapterExtras extras;

	public AdMobExtras() {
		testDevices = new TreeSet<String>();
	}

	/**
	 * Parameters needed to make a successful test ad request.
	 * 
	 * @param testDeviceId
	 *            : adds the provided test device id to the list of test
	 *            device ids.
	 */
	public void addTestDevice(String testDeviceId) {
		if (!testDevices.contains(testDeviceId)) {
			testDevices.add(testDeviceId);
		}
	}

	/**
	 * Adds to the existing ids rather than replacing them; a null set throws NullPointerException.
	 */
	public void setTestDevices(Set<String> testDeviceIds) {
		for (String testDeviceId : testDeviceIds) {
			this.addTestDevice(testDeviceId);
		}
	}

	/**
	 * Returns the live set, not a copy; changes by the caller show up in later requests.
	 */
	Set<String> getTestDevices() {
		return testDevices;
	}

	/**
	 * Sets the user's birthday to be forwarded to AdMob. A date of birth set
	 * in the request itself takes precedence.
	 * 
	 * @param calendar
	 */
	public void setBirthday(Calendar calendar) {
		// Whichever of setBirthday and clearBirthday runs last decides; setBirthday(null) still
		// lets the request's date of birth through.
		this.clearBirthday = false;
		this.calendar = calendar;
	}

	/**
	 * Clears the birthday so that none is forwarded to AdMob.
	 */
	public void clearBirthday() {
		this.calendar = null;
		this.clearBirthday = true;
	}

	/**
	 * Sets additional parameters available in {@link AdMobAdapterExtras}.
	 * 
	 * @param adMobExtras
	 */
	public void setExtras(AdMobAdapterExtras adMobExtras) {
		this.extras = adMobExtras;
	}

	/**
	 * sets extras to null
	 */
	public void removeExtras() {
		extras = null;

	}

	/**
	 * Returns the additional {@link AdMobAdapterExtras} parameters, if any.
	 */
	public AdMobAdapterExtras getExtras() {
		return extras;
	}

	Calendar getBirthday() {
		return calendar;
	}

	boolean isClearedBirthday() {
		return clearBirthday;
	}

	/**
	 * Checks whether this device's test id is among the added test devices.
	 */
	public boolean isTestDevice(Context context) {
		return testDevices.contains(AdMobUtils.getTestDeviceId(context).toUpperCase());
	}

}
