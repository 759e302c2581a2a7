/*
 * Wrappers over one shared Gson instance: parseObject parses the argument's toString, and
 * parseList converts each element of a JSONArray.
 */
package com.solteto.juyouche.utils;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器返回的 json 转换为实体
 */
public class JsonUtils {

	private static Gson gson = new Gson();

	/**
	 * json 可以是 JSONObject 或字符串
	 */
	public static <T> T parseObject(Object json, Class<T> cls) {
		return gson.fromJson(json.toString(), cls);
	}

	public static <T> List<T> parseList(JSONArray array, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			// optString gives each element's JSON text, which Gson then parses; an empty array
			// gives an empty list.
			list.add(gson.fromJson(array.optString(i), cls));
		}
		return list;
	}
}
