/* Stand-in for the old Facebook Android SDK's FacebookError, in the package the app names. */
package com.renlevel.mobile.android.sociaintegration.facebook;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
