/*
 * Answers two chat requests from the shared store: a group's copy with its member uids turned into
 * user rows, and a red packet that, after the password check, takes size times sum from the
 * signed-in user's balance and records the packet under a new awayid.
 */
package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: chat's red packets and the chat groups (their members are users).
 */
class ChatApi {

	static void register(ApiServer server) {
		server.route("giveaway.do", ChatApi::giveaway);
		server.route("getgroupinfo.do", ChatApi::groupInfo);
	}

	/** A group: name, logo, description and its members' merchantid, name and photo. */
	static Response groupInfo(Call call) {
		JsonObject group = call.store.find("groups", "groupid", call.param("groupid"));
		if (group == null) {
			return ApiServer.fail("该群组不存在");
		}
		JsonObject body = group.deepCopy();
		JsonArray list = new JsonArray();
		for (JsonElement uid : body.remove("members").getAsJsonArray()) {
			JsonObject user = call.store.find("users", "uid", uid.getAsString());
			JsonObject member = new JsonObject();
			member.addProperty("merchantid", Store.str(user, "uid"));
			member.addProperty("name", Store.str(user, "name"));
			member.addProperty("photo", Store.str(user, "photo"));
			list.add(member);
		}
		body.add("list", list);
		return ApiServer.ok(body);
	}

	/**
	 * size packets of sum yuan each, paid from the sender's balance once the password (md5)
	 * matches; answers the packet's awayid.
	 */
	static Response giveaway(Call call) {
		JsonObject user = call.user();
		if (!Store.str(user, "password").equals(call.param("password"))) {
			return ApiServer.fail("密码错误");
		}
		int size = call.intParam("size", 0);
		BigDecimal sum;
		try {
			sum = new BigDecimal(call.param("sum").trim());
		} catch (NumberFormatException e) {
			return ApiServer.fail("请输入正确的红包金额");
		}
		if (size <= 0 || sum.signum() <= 0) {
			return ApiServer.fail("请输入正确的红包个数和金额");
		}
		BigDecimal total = sum.multiply(BigDecimal.valueOf(size));
		BigDecimal balance = new BigDecimal(Store.str(user, "balance"));
		if (total.compareTo(balance) > 0) {
			return ApiServer.fail("余额不足");
		}
		user.addProperty("balance", balance.subtract(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
		JsonObject packet = new JsonObject();
		packet.addProperty("awayid", call.store.nextId("redpackets", "awayid"));
		packet.addProperty("uid", Store.str(user, "uid"));
		packet.addProperty("size", size);
		packet.addProperty("sum", sum.toPlainString());
		packet.addProperty("content", call.param("content"));
		packet.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		call.store.list("redpackets").add(packet);
		JsonObject body = new JsonObject();
		body.addProperty("awayid", Store.str(packet, "awayid"));
		return ApiServer.ok(body);
	}
}
