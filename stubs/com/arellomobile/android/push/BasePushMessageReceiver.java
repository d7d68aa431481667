/* Stand-in for the PushWoosh 2.x push receiver (com.arellomobile.android.push.BasePushMessageReceiver): hands each push broadcast (payload in the extra pw_data_json_string) to onMessageReceive. */
package com.arellomobile.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		onMessageReceive(intent);
	}

	protected abstract void onMessageReceive(Intent intent);
}
