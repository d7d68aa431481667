/* Stand-in for Google Analytics v3 field names (com.google.analytics.tracking.android.Fields). */
package com.google.analytics.tracking.android;

public class Fields {
	public static String customDimension(int index) {
		return "&cd" + index;
	}
}
