package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The server replacement's in-memory data, seeded from stubs/server/data.json: one list of
 * objects per kind (users, cars, ...). What one call stores, the next call reads.
 */
public class Store {

	final JsonObject data;

	Store() throws Exception {
		String path = System.getProperty("basedir", ".") + "/stubs/server/data.json";
		try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public JsonArray list(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	public JsonObject object(String name) {
		return data.getAsJsonObject(name);
	}

	/** The first object of the list whose field equals the value, or null. */
	public JsonObject find(String name, String field, String value) {
		for (JsonObject item : where(name, field, value)) {
			return item;
		}
		return null;
	}

	/** Every object of the list whose field equals the value. */
	public List<JsonObject> where(String name, String field, String value) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement item : list(name)) {
			if (value != null && value.equals(str(item.getAsJsonObject(), field))) {
				found.add(item.getAsJsonObject());
			}
		}
		return found;
	}

	/** A new id for the list: one more than the largest numeric id in the field. */
	public String nextId(String name, String field) {
		long max = 0;
		for (JsonElement item : list(name)) {
			try {
				max = Math.max(max, Long.parseLong(str(item.getAsJsonObject(), field)));
			} catch (NumberFormatException e) {
			}
		}
		return String.valueOf(max + 1);
	}

	public static String str(JsonObject obj, String field) {
		JsonElement value = obj.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	/** A page of the items from start: the list, nextstart and totalrow as the app reads them. */
	public static JsonObject page(List<JsonObject> items, int start, int size) {
		JsonArray list = new JsonArray();
		for (int i = start; i < Math.min(items.size(), start + size); i++) {
			list.add(items.get(i));
		}
		JsonObject body = new JsonObject();
		body.add("list", list);
		body.addProperty("nextstart", start + list.size());
		body.addProperty("totalrow", items.size());
		return body;
	}
}
