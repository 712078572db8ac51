/*
 * Builds the photo directory path by appending "SlPhoto/" to CorytTool.COMM_PATH.
 */
package com.symelix.app.p2p.network.helper;

import com.symelix.app.p2p.util.CorytTool;

/**
 * 头像照片存放目录
 */
public class PhotoPathProvider {

	/**
	 * @return 照片目录，以"/"结尾
	 */
	public static String getPath() {
		return CorytTool.COMM_PATH + "SlPhoto/";
	}
}
