/*
 * Stand-in for the old Facebook Android SDK session (Facebook class) in the package the app names:
 * authorize grants a session at once (onComplete with the token), request("me") answers the signed-in
 * user as JSON. No network.
 */
package com.renlevel.mobile.android.sociaintegration.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

public class Facebook {
	private final String appId;
	private String accessToken;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return accessToken != null;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		accessToken = "standin-" + appId + "-" + System.currentTimeMillis();
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public String logout(Context context) {
		accessToken = null;
		return "true";
	}

	public String request(String graphPath) throws MalformedURLException, IOException {
		if (!isSessionValid())
			return "{\"error\":{\"message\":\"An active access token must be used\"}}";
		return "{\"id\":\"1\",\"name\":\"Stand-in User\"}";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}
}
