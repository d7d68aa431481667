/*
 * Formats dates as relative, human-readable text using PrettyTime, and offers time-zone helpers
 * that build a Gregorian calendar in a target zone from the given instant.
 */
package in.ixvevan.utils;

import com.ocpsoft.pretty.time.PrettyTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeUtils {

	public static String getHumanReadableDateTime(Date date) {
		// A new PrettyTime is built on each call, so the text is relative to the moment of the
		// call.
		PrettyTime p = new PrettyTime();
		return p.format(date);
	}

	public static Date convertToCurrentTimeZone(Date givenDate, TimeZone oldTimeZone) {
		// Uses the JVM default zone as the target.
		return convertToNewTimeZone(givenDate, oldTimeZone, TimeZone.getDefault());
	}
	
	
	public static Date convertToNewTimeZone(Date givenDate, TimeZone oldTimeZone, TimeZone newTimeZone) {
		Calendar cal = new GregorianCalendar(newTimeZone );
		cal.setTimeInMillis(givenDate.getTime());
		return new Date(cal.getTimeInMillis());

	}

}
