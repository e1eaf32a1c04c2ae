/*
 * Formats epoch milliseconds, such as a lesson's latest run time, as short date and time in the
 * default locale and time zone.
 */
package air.com.llingo.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats times for the lesson list.
 */
public final class TimeFormatter {
	public static String formatTime(long time) {
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(time));
	}
}
