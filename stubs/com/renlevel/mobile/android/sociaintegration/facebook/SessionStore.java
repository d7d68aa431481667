/* Stand-in for the old Facebook Android SDK sample's SessionStore, in the package the app names: keeps the session and the user's name in SharedPreferences. */
package com.renlevel.mobile.android.sociaintegration.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
	private static final String KEY = "facebook-session";

	public static boolean save(Facebook session, Context context) {
		return prefs(context).edit().putString("access_token", session.getAccessToken()).commit();
	}

	public static void clear(Context context) {
		prefs(context).edit().clear().commit();
	}

	public static boolean saveName(String name, Context context) {
		return prefs(context).edit().putString("name", name).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
