/* Stand-in for Google Analytics v3 (com.google.analytics.tracking.android.EasyTracker): no network, logs what it is given; send logs the hit with the fields set before. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EasyTracker {
	private static EasyTracker instance;
	private final Map<String, String> fields = new HashMap<String, String>();

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.d("EasyTracker", "start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.d("EasyTracker", "stop " + activity.getClass().getSimpleName());
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(fields);
		all.putAll(hit);
		Log.d("EasyTracker", "hit " + all);
	}
}
