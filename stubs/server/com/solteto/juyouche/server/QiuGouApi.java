package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement for wanted cars: a dealer's demand, stored with every field adddemand.do
 * sends; the demands filtered and paged, pinned ones first; a demand's details; a dealer taking a
 * demand's order and submitting his cars to it (one offer per demand and dealer in "offers", which
 * my business pages and the demand's pushed cars read); pinning, paid in gold coins; deleting.
 */
class QiuGouApi {

	static final int PAGE = 10;
	static final String[] CODES = {"brandid", "categoryid", "modelid", "color", "minprice", "maxprice", "minCarAge", "maxCarAge",
			"hastransferfee", "bigdestroy", "protect4s", "minDistance", "maxDistance", "emissionstandard", "provinceid", "cityid", "countyid"};
	static final String[] TEXTS = {"name", "provinces", "telephone", "description"};
	/** Colours by code, as the app's colour picker lists them. */
	static final String[] COLORS = {"不限", "黑色", "白色", "银灰色", "深灰色", "红色", "蓝色", "绿色", "黄色", "香槟色", "咖啡色", "其他"};
	/** What an offer keeps of its demand's row (bean.QiuGouSubmitListBean). */
	static final String[] OFFER = {"id", "merchantid", "merchantname", "merchantphoto", "merchantimid", "name", "price", "color", "provinces",
			"mileage", "description", "phone"};

	static void register(ApiServer server) {
		server.route("adddemand.do", QiuGouApi::add);
		server.route("demandlist.do", QiuGouApi::list);
		server.route("getdemand.do", QiuGouApi::details);
		server.route("takedemand.do", QiuGouApi::take);
		server.route("submitdemandcar.do", QiuGouApi::submit);
		server.route("getdemandcarlist.do", call -> cars(call, call.store.where("offers", "id", call.param("id"))));
		server.route("selectBuyList.do", call -> cars(call, call.store.where("offers", "merchantid", call.param("merchantid"))));
		server.route("operdemand.do", QiuGouApi::top);
		server.route("deldemand.do", QiuGouApi::delete);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static int code(JsonObject demand, String field) {
		return demand.has(field) ? demand.get(field).getAsInt() : 0;
	}

	/** "min-max", "min以上" or, without a lower bound, null (no limit). */
	static String range(JsonObject demand, String min, String max) {
		if (!demand.has(min)) {
			return null;
		}
		return demand.get(min).getAsInt() + (demand.has(max) ? "-" + demand.get(max).getAsInt() : "以上");
	}

	static String places(Call call, JsonObject demand) {
		List<String> names = new ArrayList<String>();
		for (String code : Store.str(demand, "provinces").split(",")) {
			JsonObject province = SellApi.place(call.store.list("provinces"), code);
			if (province != null) {
				names.add(Store.str(province, "name"));
			}
		}
		return names.isEmpty() ? "不限" : String.join(",", names);
	}

	/** The signed-in dealer's demand, or null. */
	static JsonObject own(Call call) {
		JsonObject demand = call.store.find("demands", "id", call.param("id"));
		return demand != null && Store.str(call.user(), "uid").equals(Store.str(demand, "merchantid")) ? demand : null;
	}

	/** The dealer's offer to the demand, or null. */
	static JsonObject offer(Call call, String demandId, String uid) {
		for (JsonObject offer : call.store.where("offers", "id", demandId)) {
			if (uid.equals(Store.str(offer, "uid"))) {
				return offer;
			}
		}
		return null;
	}

	static Response add(Call call) {
		JsonObject user = call.user();
		if (call.intParam("brandid", 0) == 0) {
			return ApiServer.fail("请选择品牌车型");
		}
		JsonObject demand = new JsonObject();
		demand.addProperty("id", call.store.nextId("demands", "id"));
		demand.addProperty("merchantid", Store.str(user, "uid"));
		for (String field : CODES) {
			if (!"".equals(call.param(field))) {
				demand.addProperty(field, call.intParam(field, 0));
			}
		}
		for (String field : TEXTS) {
			if (!"".equals(call.param(field))) {
				demand.addProperty(field, call.param(field));
			}
		}
		demand.addProperty("createtime", now());
		call.store.list("demands").add(demand);
		return ApiServer.ok();
	}

	/** A field the filter names matches the demand's, or the demand has none (any). */
	static boolean matches(Call call, JsonObject demand) {
		String key = call.param("searchkey");
		if (!(Store.str(demand, "name") + Store.str(demand, "description")).contains(key)) {
			return false;
		}
		String merchant = call.param("merchantid");
		if (!"".equals(merchant) && !merchant.equals(Store.str(demand, "merchantid"))) {
			return false;
		}
		for (String field : new String[] {"brandid", "categoryid", "modelid", "color"}) {
			int wanted = call.intParam(field, 0);
			if (wanted != 0 && code(demand, field) != 0 && code(demand, field) != wanted) {
				return false;
			}
		}
		String provinces = call.param("provinces");
		if (!"".equals(provinces) && demand.has("provinces")
				&& Collections.disjoint(Arrays.asList(provinces.split(",")), Arrays.asList(Store.str(demand, "provinces").split(",")))) {
			return false;
		}
		return !(demand.has("maxprice") && code(demand, "maxprice") < call.intParam("minprice", 0)
				|| demand.has("minprice") && code(demand, "minprice") > call.intParam("maxprice", Integer.MAX_VALUE));
	}

	/** A demand as the lists show it (bean.QiuGouBean); submitnum counts the viewer's cars. */
	static JsonObject row(Call call, JsonObject demand, String viewer) {
		JsonObject row = demand.deepCopy();
		JsonObject merchant = call.store.find("users", "uid", Store.str(demand, "merchantid"));
		row.addProperty("merchantname", Store.str(merchant, "name"));
		row.addProperty("merchantphoto", Store.str(merchant, "photo"));
		row.addProperty("merchantimid", Store.str(merchant, "imid"));
		row.addProperty("phone", Store.str(demand, "telephone"));
		String price = range(demand, "minprice", "maxprice");
		row.addProperty("price", price == null ? "不限" : price);
		row.addProperty("color", COLORS[code(demand, "color")]);
		row.addProperty("provinces", places(call, demand));
		String age = range(demand, "minCarAge", "maxCarAge");
		row.addProperty("carage", age == null ? null : age + "年");
		row.addProperty("mileage", range(demand, "minDistance", "maxDistance"));
		List<JsonObject> offers = call.store.where("offers", "id", Store.str(demand, "id"));
		row.addProperty("renum", offers.size());
		JsonObject mine = offer(call, Store.str(demand, "id"), viewer);
		row.addProperty("submitnum", mine != null && mine.has("cars") ? mine.getAsJsonArray("cars").size() : 0);
		return row;
	}

	static boolean pinned(JsonObject demand) {
		return Store.str(demand, "topendtime").compareTo(now()) > 0;
	}

	static Response list(Call call) {
		String viewer = "".equals(call.header("uid")) ? "" : Store.str(call.user(), "uid");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement item : call.store.list("demands")) {
			if (matches(call, item.getAsJsonObject())) {
				found.add(item.getAsJsonObject());
			}
		}
		found.sort(Comparator.comparing(QiuGouApi::pinned).thenComparing(demand -> Store.str(demand, "createtime")).reversed());
		JsonObject page = Store.page(found, call.intParam("start", 0), PAGE);
		JsonArray rows = new JsonArray();
		for (JsonElement demand : page.getAsJsonArray("list")) {
			rows.add(row(call, demand.getAsJsonObject(), viewer));
		}
		page.add("list", rows);
		return ApiServer.ok(page);
	}

	/** A demand's details (bean.QiuGouDetailsBean) as carinfo, with the viewer's order number. */
	static Response details(Call call) throws Exception {
		JsonObject demand = call.store.find("demands", "id", call.param("id"));
		if (demand == null) {
			return ApiServer.fail("求购信息不存在");
		}
		JsonObject row = row(call, demand, call.param("merchantid"));
		JsonObject info = new JsonObject();
		for (String field : new String[] {"id", "name", "color", "provinces", "telephone", "description", "createtime"}) {
			info.add(field, row.get(field));
		}
		info.addProperty("merchant_id", Store.str(demand, "merchantid"));
		info.addProperty("brand_id", code(demand, "brandid"));
		info.addProperty("category_id", code(demand, "categoryid"));
		info.addProperty("model_id", code(demand, "modelid"));
		info.addProperty("brandname", SellApi.name("tb_brand", Store.str(demand, "brandid")));
		info.addProperty("categoryname", SellApi.name("tb_category", Store.str(demand, "categoryid")));
		info.addProperty("modelname", SellApi.name("tb_model", Store.str(demand, "modelid")));
		info.addProperty("price", "不限".equals(Store.str(row, "price")) ? "不限" : Store.str(row, "price") + "万");
		info.addProperty("minprice", Store.str(demand, "minprice"));
		info.addProperty("maxprice", Store.str(demand, "maxprice"));
		info.addProperty("car_age", row.get("carage").isJsonNull() ? "不限" : Store.str(row, "carage"));
		info.addProperty("mileage", row.get("mileage").isJsonNull() ? "不限" : Store.str(row, "mileage") + "万公里");
		info.addProperty("emission_standard", code(demand, "emissionstandard"));
		info.addProperty("hastransferfee", code(demand, "hastransferfee") == 1);
		info.addProperty("bigdestory", code(demand, "bigdestroy") == 1);
		info.addProperty("protect4s", code(demand, "protect4s") == 1);
		JsonObject province = SellApi.place(call.store.list("provinces"), Store.str(demand, "provinceid"));
		JsonObject city = province == null ? null : SellApi.place(province.get("citys"), Store.str(demand, "cityid"));
		JsonObject county = city == null ? null : SellApi.place(city.get("countys"), Store.str(demand, "countyid"));
		info.addProperty("provincename", province == null ? "" : Store.str(province, "name"));
		info.addProperty("cityname", city == null ? "" : Store.str(city, "name"));
		info.addProperty("countyname", county == null ? "" : Store.str(county, "name"));
		JsonObject offer = offer(call, Store.str(demand, "id"), call.param("merchantid"));
		info.addProperty("no", offer == null ? "" : Store.str(offer, "no"));
		JsonObject body = new JsonObject();
		body.add("carinfo", info);
		return ApiServer.ok(body);
	}

	/** The signed-in dealer takes the demand's order: his offer, numbered, with no car yet. */
	static Response take(Call call) {
		String uid = Store.str(call.user(), "uid");
		JsonObject demand = call.store.find("demands", "id", call.param("id"));
		if (demand == null) {
			return ApiServer.fail("求购信息不存在");
		}
		if (uid.equals(Store.str(demand, "merchantid"))) {
			return ApiServer.fail("不能接自己的求购");
		}
		JsonObject offer = offer(call, Store.str(demand, "id"), uid);
		if (offer == null) {
			JsonObject row = row(call, demand, uid);
			offer = new JsonObject();
			for (String field : OFFER) {
				offer.add(field, row.get(field));
			}
			offer.addProperty("no", call.store.nextId("offers", "no"));
			offer.addProperty("uid", uid);
			offer.addProperty("createtime", now());
			offer.addProperty("submitstatus", 0);
			offer.add("cars", new JsonArray());
			call.store.list("offers").add(offer);
		}
		JsonObject body = new JsonObject();
		body.addProperty("no", Store.str(offer, "no"));
		return ApiServer.ok(body);
	}

	/** One of the dealer's own cars submitted to the order he took. */
	static Response submit(Call call) {
		String uid = Store.str(call.user(), "uid");
		JsonObject offer = offer(call, call.param("id"), uid);
		if (offer == null || !Store.str(offer, "no").equals(call.param("no"))) {
			return ApiServer.fail("请先接单");
		}
		JsonObject car = call.store.find("cars", "carid", call.param("carid"));
		if (car == null || !uid.equals(Store.str(car, "merchantid"))) {
			return ApiServer.fail("只能提交自己的车源");
		}
		JsonArray cars = offer.getAsJsonArray("cars");
		if (!cars.contains(new JsonPrimitive(call.param("carid")))) {
			cars.add(call.param("carid"));
		}
		offer.addProperty("submitstatus", 1);
		return ApiServer.ok();
	}

	/** The cars submitted in the offers, paged. */
	static Response cars(Call call, List<JsonObject> offers) {
		List<JsonObject> cars = new ArrayList<JsonObject>();
		for (JsonObject offer : offers) {
			for (JsonElement id : offer.has("cars") ? offer.getAsJsonArray("cars") : new JsonArray()) {
				JsonObject car = call.store.find("cars", "carid", id.getAsString());
				if (car != null) {
					cars.add(car);
				}
			}
		}
		return ApiServer.ok(Store.page(cars, call.intParam("start", 0), PAGE));
	}

	/** Pins the dealer's demand for some days at the home page's price a day, paid in gold coins. */
	static Response top(Call call) throws Exception {
		JsonObject user = call.user();
		JsonObject demand = own(call);
		int days = call.intParam("day", 0);
		if (demand == null || days < 1) {
			return ApiServer.fail("求购信息不存在");
		}
		int cost = days * call.store.object("home").get("demandprice").getAsInt();
		int coins = Integer.parseInt(Store.str(user, "goldnum"));
		if (coins < cost) {
			return ApiServer.fail("金币不足");
		}
		user.addProperty("goldnum", String.valueOf(coins - cost));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar end = Calendar.getInstance();
		end.setTime(format.parse(pinned(demand) ? Store.str(demand, "topendtime") : now()));
		end.add(Calendar.DAY_OF_MONTH, days);
		demand.addProperty("topendtime", format.format(end.getTime()));
		JsonObject body = new JsonObject();
		body.addProperty("retmsg", "置顶成功");
		return ApiServer.ok(body);
	}

	static Response delete(Call call) {
		JsonObject demand = own(call);
		if (demand == null) {
			return ApiServer.fail("求购信息不存在");
		}
		call.store.list("demands").remove(demand);
		return ApiServer.ok();
	}
}
