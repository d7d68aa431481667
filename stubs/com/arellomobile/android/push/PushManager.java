/* Stand-in for the PushWoosh 2.x push manager (com.arellomobile.android.push.PushManager): registers nowhere, only logs. Pushes arrive as the broadcasts BasePushMessageReceiver handles. */
package com.arellomobile.android.push;

import android.content.Context;
import android.util.Log;

public class PushManager {
	public PushManager(Context context, String appId, String projectId) {
		Log.d("PushManager", "app " + appId + ", project " + projectId);
	}

	public void onStartup(Context context) {
		Log.d("PushManager", "started for " + context.getPackageName());
	}
}
