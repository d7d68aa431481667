/* Stand-in for the old Facebook Android SDK's DialogError, in the package the app names. */
package com.renlevel.mobile.android.sociaintegration.facebook;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
