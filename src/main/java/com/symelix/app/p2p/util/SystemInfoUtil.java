/*
 * Reads the app's versionName from the package manager, returning an empty string if the lookup
 * throws.
 */
package com.symelix.app.p2p.util;

import android.content.Context;

/**
 * 系统信息
 */
public class SystemInfoUtil {

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
