package com.renlevel.mobile.android;

import android.content.Context;
import android.util.Log;

/**
 * Default handler for uncaught exceptions: logs the error with the context it was made for, then
 * hands it on to the handler that was the default before it.
 */
public class UnCaughtException implements Thread.UncaughtExceptionHandler {

	private final Context context;
	private final Thread.UncaughtExceptionHandler previous;

	public UnCaughtException(Context context) {
		this.context = context;
		previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("UnCaughtException", "Uncaught exception in " + context, ex);
		if (previous != null)
			previous.uncaughtException(thread, ex);
	}
}
