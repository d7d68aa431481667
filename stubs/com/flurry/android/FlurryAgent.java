/* Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent): no network, logs the sessions. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.d("FlurryAgent", "session start " + context.getClass().getSimpleName() + ", key " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d("FlurryAgent", "session end " + context.getClass().getSimpleName());
	}
}
