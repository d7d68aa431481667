/* Stand-in for the InMobi commons logger (com.inmobi.commons.internal.IMLog): writes to android.util.Log while the level allows. */
package com.inmobi.commons.internal;

import android.util.Log;

public class IMLog {
	public enum INTERNAL_LOG_LEVEL { NONE, DEBUG, INTERNAL }

	private static INTERNAL_LOG_LEVEL level = INTERNAL_LOG_LEVEL.DEBUG;

	public static void setInternalLogLevel(INTERNAL_LOG_LEVEL logLevel) {
		level = logLevel;
	}

	public static void debug(String tag, String message) {
		debug(tag, message, null);
	}

	public static void debug(String tag, String message, Throwable t) {
		if (level.compareTo(INTERNAL_LOG_LEVEL.DEBUG) >= 0)
			Log.d(tag, message, t);
	}

	public static void internal(String tag, String message) {
		internal(tag, message, null);
	}

	public static void internal(String tag, String message, Throwable t) {
		if (level.compareTo(INTERNAL_LOG_LEVEL.INTERNAL) >= 0)
			Log.v(tag, message, t);
	}
}
