/*
 * Converts between JSON text and objects through one shared Gson instance, reading into a given
 * class or writing a string map.
 */
package com.symelix.app.p2p.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Gson 转换
 */
public class GJsonUtil {

	private static final Gson gson = new Gson();

	public static <T> T toObject(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public static String mapToJson(Map<String, String> map) {
		return gson.toJson(map);
	}
}
