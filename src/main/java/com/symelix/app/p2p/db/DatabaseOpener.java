/*
 * Opens, creating it if absent, the SQLite file sl.s3db under CorytTool.COMM_PATH; each call opens
 * a new handle.
 */
package com.symelix.app.p2p.db;

import android.database.sqlite.SQLiteDatabase;

import com.symelix.app.p2p.util.CorytTool;

public class DatabaseOpener {

	public final static String DB_PATH = CorytTool.COMM_PATH + "sl.s3db";

	/**
	 * 打开数据库
	 */
	public static SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
	}
}
