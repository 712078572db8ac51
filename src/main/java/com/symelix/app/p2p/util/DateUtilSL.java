/*
 * Date helpers; each format call builds its own SimpleDateFormat with the China locale.
 */
package com.symelix.app.p2p.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtilSL {

	public static Date getDateByLong(long time) {
		return new Date(time);
	}

	public static String dateToStr(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	public static String dateToStrLong(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}

	public static String getStringDate() {
		return dateToStrLong(new Date());
	}

	/**
	 * 距该时间剩余的天、时、分、秒，已过则全为0
	 */
	public static long[] getTimeDayMin(Date date) {
		// Milliseconds are truncated and a past date clamps to 0; e.g. a date 90061 s ahead gives
		// 1 day, 1 hour, 1 minute and 1 second.
		long seconds = Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000);
		return new long[] { seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60 };
	}
}
