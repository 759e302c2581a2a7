package com.solteto.juyouche.server;

import com.google.gson.JsonObject;

import java.util.UUID;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: sign-in and the account of a user.
 */
class AccountApi {

	static void register(ApiServer server) {
		server.route("userlogin.do", AccountApi::login);
	}

	/** phone and the md5 of the password; answers the user with a new token. */
	static Response login(Call call) {
		JsonObject user = call.store.find("users", "phone", call.param("phone"));
		if (user == null || !Store.str(user, "password").equals(call.param("password"))) {
			return ApiServer.fail("手机号或密码错误");
		}
		user.addProperty("token", UUID.randomUUID().toString());
		JsonObject body = user.deepCopy();
		body.remove("password");
		return ApiServer.ok(body);
	}
}
