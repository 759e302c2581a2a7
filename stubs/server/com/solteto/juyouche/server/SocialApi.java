package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: friends (a user's rows in "friends": list, delete, add, dealers searched by
 * name or phone, which phones of a phone book are dealers and friends), chat groups (list, join,
 * quit, members paged, each member's settings in "groupsettings") and opening the red packets that
 * giveaway.do stores (one share of sum yuan per taker, credited to the balance). A group the app
 * learns of is registered with the app's Easemob stand-in, where the app joins it.
 */
class SocialApi {

	static final int PAGE = 10;

	static void register(ApiServer server) {
		server.route("friendlist.do", SocialApi::friends);
		server.route("delfriend.do", SocialApi::deleteFriend);
		server.route("searchfriend.do", SocialApi::search);
		server.route("addfriend.do", SocialApi::addFriend);
		server.route("telstatus.do", SocialApi::telStatus);
		server.route("grouplist.do", SocialApi::groups);
		server.route("joingroup.do", SocialApi::joinGroup);
		server.route("quitgroup.do", SocialApi::quitGroup);
		server.route("memberlist.do", SocialApi::members);
		server.route("groupset.do", SocialApi::groupSet);
		server.route("grabgiveaway.do", SocialApi::grab);
		server.route("giveawaydetail.do", SocialApi::giveawayDetail);
	}

	private static JsonObject list(JsonArray items) {
		JsonObject body = new JsonObject();
		body.add("list", items);
		return body;
	}

	/** The user's row for the friend, or null. */
	private static JsonObject friendRow(Call call, String uid, String friendId) {
		for (JsonObject row : call.store.where("friends", "uid", uid)) {
			if (friendId.equals(Store.str(row, "friendid"))) {
				return row;
			}
		}
		return null;
	}

	/** A user as the app's contact: merchantid, name, photo and whether a friend of the caller. */
	private static JsonObject contact(Call call, JsonObject me, JsonObject user) {
		JsonObject contact = new JsonObject();
		contact.addProperty("merchantid", Store.str(user, "uid"));
		contact.addProperty("name", Store.str(user, "name"));
		contact.addProperty("photo", Store.str(user, "photo"));
		contact.addProperty("isfriend", friendRow(call, Store.str(me, "uid"), Store.str(user, "uid")) == null ? 0 : 1);
		return contact;
	}

	/** The caller's friends as dealer rows, with the city their address starts with. */
	static Response friends(Call call) {
		JsonArray friends = new JsonArray();
		for (JsonObject row : call.store.where("friends", "uid", Store.str(call.user(), "uid"))) {
			JsonObject user = call.store.find("users", "uid", Store.str(row, "friendid"));
			JsonObject friend = MarketApi.dealer(call, user);
			String address = Store.str(user, "address");
			friend.addProperty("cityname", address.substring(0, address.indexOf('市') + 1));
			friends.add(friend);
		}
		return ApiServer.ok(list(friends));
	}

	/** merchantid; only a friend's row can go (the service row has no merchant id). */
	static Response deleteFriend(Call call) {
		JsonObject row = friendRow(call, Store.str(call.user(), "uid"), call.param("merchantid"));
		if (row == null) {
			return ApiServer.fail("该商家不是您的好友，不能删除");
		}
		call.store.list("friends").remove(row);
		return ApiServer.ok();
	}

	/** keyword: the other users whose name holds it or whose phone starts with it. */
	static Response search(Call call) {
		JsonObject me = call.user();
		String keyword = call.param("keyword").trim();
		if ("".equals(keyword)) {
			return ApiServer.fail("请输入商家名称或手机号");
		}
		JsonArray found = new JsonArray();
		for (JsonElement item : call.store.list("users")) {
			JsonObject user = item.getAsJsonObject();
			if (user != me && (Store.str(user, "name").contains(keyword) || Store.str(user, "phone").startsWith(keyword))) {
				found.add(contact(call, me, user));
			}
		}
		return ApiServer.ok(list(found));
	}

	/** merchantid becomes the caller's friend. */
	static Response addFriend(Call call) {
		JsonObject me = call.user();
		JsonObject user = call.store.find("users", "uid", call.param("merchantid"));
		if (user == null || user == me) {
			return ApiServer.fail("该商家不存在");
		}
		if (friendRow(call, Store.str(me, "uid"), Store.str(user, "uid")) != null) {
			return ApiServer.fail("对方已经是您的好友");
		}
		JsonObject row = new JsonObject();
		row.addProperty("uid", Store.str(me, "uid"));
		row.addProperty("friendid", Store.str(user, "uid"));
		call.store.list("friends").add(row);
		return ApiServer.ok();
	}

	/** phones (comma-joined): those of other users, with their merchantid and isfriend. */
	static Response telStatus(Call call) {
		JsonObject me = call.user();
		JsonArray found = new JsonArray();
		for (String phone : call.param("phones").split(",")) {
			JsonObject user = call.store.find("users", "phone", phone.trim());
			if (user != null && user != me) {
				JsonObject status = contact(call, me, user);
				status.addProperty("phone", phone);
				found.add(status);
			}
		}
		return ApiServer.ok(list(found));
	}

	private static JsonObject group(Call call) {
		return call.store.find("groups", "groupid", call.param("groupid"));
	}

	private static boolean isMember(JsonObject group, JsonObject user) {
		return group.getAsJsonArray("members").contains(user.get("uid"));
	}

	/** Every group, hasgroup 1 where the caller is a member (either type asks the same). */
	static Response groups(Call call) {
		JsonObject me = call.user();
		JsonArray groups = new JsonArray();
		for (JsonElement item : call.store.list("groups")) {
			JsonObject group = item.getAsJsonObject();
			ApiServer.chatGroups.accept(Store.str(group, "groupid"), Store.str(group, "name"));
			JsonObject row = new JsonObject();
			for (String field : new String[] { "groupid", "logo", "name" }) {
				row.add(field, group.get(field));
			}
			row.addProperty("hasgroup", isMember(group, me) ? 1 : 0);
			groups.add(row);
		}
		return ApiServer.ok(list(groups));
	}

	/** groupid: the caller becomes a member. */
	static Response joinGroup(Call call) {
		JsonObject me = call.user();
		JsonObject group = group(call);
		if (group == null) {
			return ApiServer.fail("该群组不存在");
		}
		if (!isMember(group, me)) {
			group.getAsJsonArray("members").add(me.get("uid"));
		}
		ApiServer.chatGroups.accept(Store.str(group, "groupid"), Store.str(group, "name"));
		return ApiServer.ok();
	}

	/** groupid: the caller is no longer a member. */
	static Response quitGroup(Call call) {
		JsonObject group = group(call);
		if (group == null) {
			return ApiServer.fail("该群组不存在");
		}
		group.getAsJsonArray("members").remove(call.user().get("uid"));
		return ApiServer.ok();
	}

	/** groupid and start: the other members as contacts, a page at a time. */
	static Response members(Call call) {
		JsonObject me = call.user();
		JsonObject group = group(call);
		if (group == null) {
			return ApiServer.fail("该群组不存在");
		}
		List<JsonObject> members = new ArrayList<JsonObject>();
		for (JsonElement uid : group.getAsJsonArray("members")) {
			JsonObject user = call.store.find("users", "uid", uid.getAsString());
			if (user != me) {
				members.add(contact(call, me, user));
			}
		}
		return ApiServer.ok(Store.page(members, call.intParam("start", 0), PAGE));
	}

	/** groupid, notnotify and blockmsg (0 or 1): a member's settings for the group. */
	static Response groupSet(Call call) {
		JsonObject me = call.user();
		JsonObject group = group(call);
		if (group == null || !isMember(group, me)) {
			return ApiServer.fail("您不是该群成员");
		}
		JsonObject setting = null;
		for (JsonObject row : call.store.where("groupsettings", "groupid", call.param("groupid"))) {
			setting = Store.str(row, "uid").equals(Store.str(me, "uid")) ? row : setting;
		}
		if (setting == null) {
			setting = new JsonObject();
			setting.addProperty("groupid", call.param("groupid"));
			setting.addProperty("uid", Store.str(me, "uid"));
			call.store.list("groupsettings").add(setting);
		}
		setting.addProperty("notnotify", call.intParam("notnotify", 0));
		setting.addProperty("blockmsg", call.intParam("blockmsg", 0));
		return ApiServer.ok();
	}

	private static JsonObject packet(Call call) {
		return call.store.find("redpackets", "awayid", call.param("awayid"));
	}

	private static JsonArray takers(JsonObject packet) {
		if (!packet.has("takers")) {
			packet.add("takers", new JsonArray());
		}
		return packet.getAsJsonArray("takers");
	}

	/**
	 * awayid: the caller takes one share (the packet's sum) while shares are left, once; it is
	 * added to the balance and the balance records. Answers the share and the new balance.
	 */
	static Response grab(Call call) {
		JsonObject me = call.user();
		JsonObject packet = packet(call);
		if (packet == null) {
			return ApiServer.fail("红包不存在");
		}
		JsonArray takers = takers(packet);
		for (JsonElement taker : takers) {
			if (Store.str(taker.getAsJsonObject(), "uid").equals(Store.str(me, "uid"))) {
				return ApiServer.fail("您已经领取过这个红包了");
			}
		}
		if (takers.size() >= packet.get("size").getAsInt()) {
			return ApiServer.fail("手慢了，红包已派完");
		}
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		BigDecimal sum = new BigDecimal(Store.str(packet, "sum"));
		JsonObject taker = new JsonObject();
		taker.addProperty("uid", Store.str(me, "uid"));
		taker.addProperty("sum", sum.toPlainString());
		taker.addProperty("createtime", now);
		takers.add(taker);
		String balance = new BigDecimal(Store.str(me, "balance")).add(sum).toPlainString();
		me.addProperty("balance", balance);
		JsonObject record = new JsonObject();
		record.addProperty("uid", Store.str(me, "uid"));
		record.addProperty("content", "领取红包");
		record.addProperty("sum", sum.toPlainString());
		record.addProperty("sign", "+");
		record.addProperty("createtime", now);
		call.store.list("records").add(record);
		JsonObject body = new JsonObject();
		body.addProperty("sum", sum.toPlainString());
		body.addProperty("balance", balance);
		return ApiServer.ok(body);
	}

	/** awayid: the sender's photo and name, the wish, the counts and who took how much. */
	static Response giveawayDetail(Call call) {
		JsonObject packet = packet(call);
		if (packet == null) {
			return ApiServer.fail("红包不存在");
		}
		JsonObject sender = call.store.find("users", "uid", Store.str(packet, "uid"));
		JsonObject body = new JsonObject();
		body.addProperty("photo", Store.str(sender, "photo"));
		body.addProperty("name", Store.str(sender, "name"));
		body.addProperty("content", Store.str(packet, "content"));
		body.add("size", packet.get("size"));
		body.addProperty("grabsize", takers(packet).size());
		JsonArray records = new JsonArray();
		for (JsonElement item : takers(packet)) {
			JsonObject user = call.store.find("users", "uid", Store.str(item.getAsJsonObject(), "uid"));
			JsonObject record = item.getAsJsonObject().deepCopy();
			record.remove("uid");
			record.addProperty("name", Store.str(user, "name"));
			record.addProperty("photo", Store.str(user, "photo"));
			records.add(record);
		}
		body.add("list", records);
		return ApiServer.ok(body);
	}
}
