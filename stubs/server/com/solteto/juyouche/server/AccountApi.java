package com.solteto.juyouche.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: sign-in and the account of a user: SMS codes, password reset and change,
 * the profile, the identity check with its photos, and logging out.
 */
class AccountApi {

	static void register(ApiServer server) {
		server.route("userlogin.do", AccountApi::login);
		server.route("getverificationcode.do", AccountApi::smsCode);
		server.route("forgetpassword.do", AccountApi::forgetPassword);
		server.route("getuserinfo.do", AccountApi::userInfo);
		server.route("changepwd.do", AccountApi::changePassword);
		server.route("imageupload.do", AccountApi::imageUpload);
		server.route("personalconfirm.do", AccountApi::personalConfirm);
		server.route("userlogout.do", AccountApi::logout);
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

	/**
	 * phone and type (2: forgotten password, for a registered phone); makes a code, prints it and
	 * keeps it in the system property juyouche.sms.<phone>, where the next call and tests read it.
	 */
	static Response smsCode(Call call) {
		String phone = call.param("phone");
		if (call.intParam("type", 0) == 2 && call.store.find("users", "phone", phone) == null) {
			return ApiServer.fail("该手机号未注册");
		}
		String code = String.format("%06d", new Random().nextInt(1000000));
		System.setProperty("juyouche.sms." + phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return ApiServer.ok();
	}

	/** phone, verificationcode and the md5 of the new password. */
	static Response forgetPassword(Call call) {
		String phone = call.param("phone");
		JsonObject user = call.store.find("users", "phone", phone);
		if (user == null || !call.param("verificationcode").equals(System.getProperty("juyouche.sms." + phone))) {
			return ApiServer.fail("验证码错误");
		}
		System.clearProperty("juyouche.sms." + phone);
		user.addProperty("password", call.param("password"));
		return ApiServer.ok();
	}

	/** The signed-in user's profile. */
	static Response userInfo(Call call) {
		JsonObject body = call.user().deepCopy();
		body.remove("password");
		body.remove("token");
		return ApiServer.ok(body);
	}

	/** oldpassword and newpassword, both md5. */
	static Response changePassword(Call call) {
		JsonObject user = call.user();
		if (!Store.str(user, "password").equals(call.param("oldpassword"))) {
			return ApiServer.fail("原密码错误");
		}
		user.addProperty("password", call.param("newpassword"));
		return ApiServer.ok();
	}

	/** Keeps the uploaded file (type tells what it is for) and answers its address as filename. */
	static Response imageUpload(Call call) throws Exception {
		String name = call.upload("file");
		if ("".equals(name)) {
			return ApiServer.fail("请选择图片");
		}
		JsonObject body = new JsonObject();
		body.addProperty("filename", "{base}files/" + name);
		return ApiServer.ok(body);
	}

	/** The identity check: name, idcard and the three photos; the check is then pending. */
	static Response personalConfirm(Call call) {
		JsonObject user = call.user();
		user.addProperty("realname", call.param("name"));
		for (String field : new String[] { "idcard", "frontimage", "backimage", "handimage" }) {
			user.addProperty(field, call.param(field));
		}
		user.addProperty("approvetype", 1);
		return ApiServer.ok();
	}

	static Response logout(Call call) {
		call.user().addProperty("token", "");
		return ApiServer.ok();
	}
}
