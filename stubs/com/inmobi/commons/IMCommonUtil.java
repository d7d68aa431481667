/* Stand-in for the InMobi commons utility (com.inmobi.commons.IMCommonUtil): the public log level, passed on to IMLog. */
package com.inmobi.commons;

import com.inmobi.commons.internal.IMLog;

public class IMCommonUtil {
	public enum LOG_LEVEL { NONE, DEBUG, VERBOSE }

	public static void setLogLevel(LOG_LEVEL level) {
		IMLog.setInternalLogLevel(IMLog.INTERNAL_LOG_LEVEL.values()[level.ordinal()]);
	}
}
