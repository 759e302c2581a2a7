package com.solteto.juyouche.server;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * One request to the server replacement: its parameters (query or form), uploaded files and the
 * signed-in user named by the uid and token headers.
 */
public class Call {

	/** Thrown when the uid and token headers name no signed-in user; answered with 401. */
	static class Unauthorized extends RuntimeException {
	}

	final ApiServer server;
	final Store store;
	final Map<String, String> params;
	final Map<String, String> uploads = new HashMap<String, String>();
	final Map<String, String> headers;

	@SuppressWarnings("deprecation")
	Call(ApiServer server, NanoHTTPD.IHTTPSession session) throws Exception {
		this.server = server;
		this.store = server.store;
		if (NanoHTTPD.Method.POST.equals(session.getMethod())) {
			session.parseBody(uploads);
		}
		this.params = session.getParms();
		this.headers = session.getHeaders();
	}

	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	public int intParam(String name, int def) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public String header(String name) {
		String value = headers.get(name);
		return value == null ? "" : value;
	}

	/**
	 * The user that the uid and token headers sign in, or 401. Without a uid header (the xUtils
	 * calls send uid and token as parameters) the parameters sign in.
	 */
	public JsonObject user() {
		boolean inHeaders = !"".equals(header("uid"));
		JsonObject user = store.find("users", "uid", inHeaders ? header("uid") : param("uid"));
		String token = inHeaders ? header("token") : param("token");
		if (user == null || "".equals(token) || !token.equals(Store.str(user, "token"))) {
			throw new Unauthorized();
		}
		return user;
	}

	/** Keeps the uploaded file of the given form field and returns its stored name, or "". */
	public String upload(String field) throws Exception {
		String tmp = uploads.get(field);
		if (tmp == null) {
			return "";
		}
		return server.keepFile(param(field), Files.readAllBytes(Paths.get(tmp)));
	}
}
