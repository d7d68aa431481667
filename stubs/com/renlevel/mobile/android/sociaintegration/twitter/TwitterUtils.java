/*
 * Stand-in for the app's Twitter helper (twitter4j + OAuth) in the package the app names: signed in
 * when the default SharedPreferences hold a token (PrepareRequestTokenActivity stores one); sent
 * tweets are kept in memory. No network.
 */
package com.renlevel.mobile.android.sociaintegration.twitter;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class TwitterUtils {
	public static final List<String> sent = new ArrayList<String>();

	public static boolean isAuthenticated(SharedPreferences prefs) {
		return !prefs.getString("oauth_token", "").isEmpty() && !prefs.getString("oauth_token_secret", "").isEmpty();
	}

	public static void sendTweet(SharedPreferences prefs, String msg) throws Exception {
		if (!isAuthenticated(prefs))
			throw new IllegalStateException("Twitter: not authenticated");
		synchronized (sent) {
			sent.add(msg);
		}
	}
}
