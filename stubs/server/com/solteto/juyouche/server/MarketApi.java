package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: the markets of a province or city, a province's cities, a market's dealers
 * (users with a marketid) with rank, rating, approve status and the date of their newest car, the
 * gold and deals rankings of the dealers, and registering a dealer with a market.
 */
class MarketApi {

	static final int PAGE = 10;
	static final String[] DEALER = {"name", "rank", "level", "approvetype", "zizhi", "address", "dealnum", "goldnum", "imid"};

	static void register(ApiServer server) {
		server.route("getmarketlist.do", MarketApi::markets);
		server.route("getcitys.do", MarketApi::cities);
		server.route("getmerchantlist.do", MarketApi::merchants);
		server.route("rankinglist.do", MarketApi::ranking);
		server.route("userregister.do", MarketApi::register);
	}

	/** A code of -1 (no place known) does not narrow the list. */
	static boolean inPlace(Call call, JsonObject item, String field) {
		return call.intParam(field, -1) == -1 || call.param(field).equals(Store.str(item, field));
	}

	/** provinceid, cityid and start. */
	static Response markets(Call call) {
		List<JsonObject> markets = new ArrayList<JsonObject>();
		for (JsonElement item : call.store.list("markets")) {
			JsonObject market = item.getAsJsonObject();
			if (inPlace(call, market, "provinceid") && inPlace(call, market, "cityid")) {
				markets.add(market);
			}
		}
		return ApiServer.ok(Store.page(markets, call.intParam("start", 0), PAGE));
	}

	/** A province's cities; none for an unknown province. */
	static Response cities(Call call) {
		JsonObject province = call.store.find("provinces", "code", call.param("provinceid"));
		JsonObject body = new JsonObject();
		body.add("list", province == null ? new JsonArray() : province.get("citys").deepCopy());
		return ApiServer.ok(body);
	}

	/** A user as a dealer row; addcardate is the day of the dealer's newest car. */
	static JsonObject dealer(Call call, JsonObject user) {
		JsonObject dealer = new JsonObject();
		dealer.addProperty("id", Store.str(user, "uid"));
		dealer.addProperty("logo", Store.str(user, "photo"));
		dealer.addProperty("phone", Store.str(user, "contactnum"));
		for (String field : DEALER) {
			if (user.has(field)) {
				dealer.add(field, user.get(field));
			}
		}
		String newest = "";
		for (JsonObject car : call.store.where("cars", "merchantid", Store.str(user, "uid"))) {
			String day = Store.str(car, "createtime").substring(0, 10);
			newest = day.compareTo(newest) > 0 ? day : newest;
		}
		dealer.addProperty("addcardate", newest);
		return dealer;
	}

	/** marketid and start. */
	static Response merchants(Call call) {
		List<JsonObject> dealers = new ArrayList<JsonObject>();
		for (JsonObject user : call.store.where("users", "marketid", call.param("marketid"))) {
			dealers.add(dealer(call, user));
		}
		return ApiServer.ok(Store.page(dealers, call.intParam("start", 0), PAGE));
	}

	/** type 1: the dealers by gold, type 0: by deals, most first. */
	static Response ranking(Call call) {
		String field = call.intParam("type", 0) == 1 ? "goldnum" : "dealnum";
		List<JsonObject> dealers = new ArrayList<JsonObject>();
		for (JsonElement item : call.store.list("users")) {
			if (!"".equals(Store.str(item.getAsJsonObject(), "marketid"))) {
				dealers.add(dealer(call, item.getAsJsonObject()));
			}
		}
		dealers.sort(Comparator.comparingDouble((JsonObject dealer) -> Double.parseDouble("0" + Store.str(dealer, field))).reversed());
		return ApiServer.ok(Store.page(dealers, 0, 50));
	}

	/**
	 * name, phone, verificationcode (sent with getverificationcode.do), the md5 of the password,
	 * marketid and promcode (who invited); answers the new user signed in, as userlogin.do does.
	 */
	static Response register(Call call) {
		String phone = call.param("phone");
		if (call.store.find("users", "phone", phone) != null) {
			return ApiServer.fail("该手机号已注册");
		}
		if (!call.param("verificationcode").equals(System.getProperty("juyouche.sms." + phone))) {
			return ApiServer.fail("验证码错误");
		}
		if (call.store.find("markets", "id", call.param("marketid")) == null) {
			return ApiServer.fail("请选择二手车市场");
		}
		System.clearProperty("juyouche.sms." + phone);
		String uid = call.store.nextId("users", "uid");
		JsonObject user = new JsonObject();
		user.addProperty("uid", uid);
		user.addProperty("phone", phone);
		user.addProperty("password", call.param("password"));
		user.addProperty("token", UUID.randomUUID().toString());
		user.addProperty("imid", "jyc" + uid);
		user.addProperty("name", call.param("name"));
		user.addProperty("photo", "");
		user.addProperty("approvetype", 0);
		user.addProperty("promcode", "JYC" + uid);
		user.addProperty("invitedby", call.param("promcode"));
		user.addProperty("rank", "1");
		user.addProperty("level", 0);
		user.addProperty("contactnum", phone);
		user.addProperty("goldnum", "0");
		user.addProperty("dealnum", "0");
		user.addProperty("balance", "0.00");
		user.addProperty("marketid", call.param("marketid"));
		call.store.list("users").add(user);
		JsonObject body = user.deepCopy();
		body.remove("password");
		return ApiServer.ok(body);
	}
}
