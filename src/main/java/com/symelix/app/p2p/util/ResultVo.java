/*
 * Wraps a "result" map and reads entries by key, returning null when the map is absent.
 */
package com.symelix.app.p2p.util;

import java.util.Map;

/**
 * 操作结果 {"result":{"success":...,"message":...}}
 */
public class ResultVo {

	private Map<String, Object> result;

	public Object getValue(String key) {
		return result == null ? null : result.get(key);
	}
}
