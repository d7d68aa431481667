/* Stand-in for the Hoptoad crash notifier (com.loopj.android.hoptoad.HoptoadNotifier): no network, logs the registration. */
package com.loopj.android.hoptoad;

import android.content.Context;
import android.util.Log;

public class HoptoadNotifier {
	public static void register(Context context, String apiKey) {
		Log.d("HoptoadNotifier", "registered " + context.getPackageName() + ", key " + apiKey);
	}
}
