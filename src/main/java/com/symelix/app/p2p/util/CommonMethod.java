/*
 * Reads and writes strings in one private preferences file. A missing key reads as "", and writes
 * and removals use commit, which saves to disk before returning.
 */
package com.symelix.app.p2p.util;

import android.content.Context;

/**
 * SharedPreferences 读写
 */
public class CommonMethod {

	private static final String PREFS_NAME = "sl_prefs";

	public static String getStringValue(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveStringValue(Context context, String key, String value) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void cleanStringValue(Context context, String key) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
	}
}
