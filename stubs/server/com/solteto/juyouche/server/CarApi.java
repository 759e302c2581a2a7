package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: a car's details, collections per user, the compare list and the compare
 * table built from the stored cars, a dealer's cars sorted and counted, the owner's status
 * changes and deletes, the car search with its filters, and the market, dealer and article pages
 * the app shows in a web view.
 */
class CarApi {

	static final int PAGE = 10;
	static final String[] PICS = {"leftbeforepic", "rightbackpic", "sidepic", "dashboardpic", "insidepic", "enginepic", "driverpic"};
	static final String[] MERCHANT = {"imid", "rank", "level", "approvetype", "zizhi", "address"};
	/** The compare table: group, row name, car field. */
	static final String[][] PARAMS = {
		{"基本信息", "品牌", "brandname"}, {"基本信息", "车系", "categoryname"}, {"基本信息", "车型", "modelname"},
		{"基本信息", "车辆类型", "cartypename"}, {"基本信息", "价格(万)", "price"}, {"基本信息", "组合价(万)", "combinationprice"},
		{"车况", "首次上牌", "firsttime"}, {"车况", "行驶里程(万公里)", "driverdistance"}, {"车况", "大事故", "bigdestroy"},
		{"车况", "4S保养", "protect4s"}, {"车况", "过户费", "hastransferfee"},
		{"保险年检", "年检到期", "yearcheckendtime"}, {"保险年检", "交强险到期", "compulsoryendtime"},
		{"保险年检", "商业险到期", "bussinessendtime"}, {"商家", "所在城市", "cityname"}};
	static final List<String> FLAGS = List.of("bigdestroy", "protect4s", "hastransferfee");
	/** The search's codes, each the car's field of that name. */
	static final String[] CODES = {"brandid", "categoryid", "modelid", "provinceid", "cityid", "countyid", "cartype", "color"};

	static void register(ApiServer server) {
		server.route("getcardetails.do", CarApi::details);
		server.route("collectcar.do", CarApi::collect);
		server.route("deletecollect.do", CarApi::uncollect);
		server.route("getcollect.do", CarApi::collected);
		server.route("carsbyid.do", CarApi::carsById);
		server.route("comparison.do", CarApi::comparison);
		server.route("getcarlist.do", CarApi::carList);
		server.route("getmerchantinfo.do", CarApi::merchantInfo);
		server.route("updatecarstatus.do", CarApi::status);
		server.route("deleusedcar.do", CarApi::delete);
		server.route("getdescription.do", call -> page(call.store.find("markets", "id", call.param("id")), "name", "description"));
		server.route("getmerchantdescription.do", call -> page(call.store.find("users", "uid", call.param("id")), "name", "description"));
		server.route("getarticle.do", call -> page(call.store.find("news", "id", call.param("id")), "title", "content"));
	}

	static JsonObject car(Call call) {
		return call.store.find("cars", "carid", call.param("carid"));
	}

	/** The cars of a comma-joined id list, in its order; ids the store lacks are left out. */
	static List<JsonObject> cars(Call call) {
		List<JsonObject> cars = new ArrayList<JsonObject>();
		for (String id : call.param("carid").split(",")) {
			JsonObject car = call.store.find("cars", "carid", id);
			if (car != null) {
				cars.add(car);
			}
		}
		return cars;
	}

	static JsonObject collectOf(Call call, JsonObject user) {
		for (JsonObject item : call.store.where("collects", "uid", Store.str(user, "uid"))) {
			if (call.param("carid").equals(Store.str(item, "carid"))) {
				return item;
			}
		}
		return null;
	}

	/** The car with its images (remark3, comma-joined), its dealer and whether the viewer collected it. */
	static Response details(Call call) {
		JsonObject car = car(call);
		if (car == null) {
			return ApiServer.fail("该车辆不存在或已删除");
		}
		JsonObject body = car.deepCopy();
		JsonObject merchant = call.store.find("users", "uid", Store.str(car, "merchantid"));
		body.addProperty("uid", Store.str(merchant, "uid"));
		body.addProperty("merchantname", Store.str(merchant, "name"));
		body.addProperty("merchantlogo", Store.str(merchant, "photo"));
		body.addProperty("phone", Store.str(car, "telephone"));
		for (String field : MERCHANT) {
			body.add(field, merchant.get(field));
		}
		List<String> images = new ArrayList<String>();
		for (String field : PICS) {
			if (!"".equals(Store.str(car, field))) {
				images.add(Store.str(car, field));
			}
		}
		body.addProperty("remark3", String.join(",", images));
		boolean signedIn = !"".equals(call.header("uid"));
		body.addProperty("ifcollect", signedIn && collectOf(call, call.user()) != null ? 1 : 0);
		return ApiServer.ok(body);
	}

	static Response collect(Call call) {
		JsonObject user = call.user();
		if (car(call) == null) {
			return ApiServer.fail("该车辆不存在或已删除");
		}
		if (collectOf(call, user) == null) {
			JsonObject item = new JsonObject();
			item.addProperty("uid", Store.str(user, "uid"));
			item.addProperty("carid", call.param("carid"));
			call.store.list("collects").add(item);
		}
		return ApiServer.ok();
	}

	static Response uncollect(Call call) {
		call.store.list("collects").remove(collectOf(call, call.user()));
		return ApiServer.ok();
	}

	/** The user's collected cars, last collected first; deleted cars drop out. */
	static Response collected(Call call) {
		List<JsonObject> cars = new ArrayList<JsonObject>();
		for (JsonObject item : call.store.where("collects", "uid", Store.str(call.user(), "uid"))) {
			JsonObject car = call.store.find("cars", "carid", Store.str(item, "carid"));
			if (car != null) {
				cars.add(0, car);
			}
		}
		return ApiServer.ok(Store.page(cars, call.intParam("start", 0), PAGE));
	}

	static Response carsById(Call call) {
		JsonObject body = Store.page(cars(call), call.intParam("start", 0), PAGE);
		body.add("cars", body.remove("list"));
		return ApiServer.ok(body);
	}

	/** Group names, the row names of each group, and per car its name and one value per row. */
	static Response comparison(Call call) {
		JsonArray groups = new JsonArray();
		JsonObject info = new JsonObject();
		for (String[] param : PARAMS) {
			if (!info.has(param[0])) {
				groups.add(param[0]);
				info.add(param[0], new JsonArray());
			}
			info.getAsJsonArray(param[0]).add(param[1]);
		}
		JsonArray cars = new JsonArray();
		for (JsonObject car : cars(call)) {
			JsonObject column = new JsonObject();
			column.addProperty("carname", Store.str(car, "carname"));
			for (String[] param : PARAMS) {
				String value = Store.str(car, param[2]);
				column.addProperty(param[1], FLAGS.contains(param[2]) ? ("1".equals(value) ? "有" : "无") : value);
			}
			cars.add(column);
		}
		JsonObject body = new JsonObject();
		body.add("parentparamt", groups);
		body.add("info", info);
		body.add("cars", cars);
		return ApiServer.ok(body);
	}

	static double price(JsonObject car) {
		double combination = Double.parseDouble(Store.str(car, "combinationprice"));
		return combination != 0 ? combination : Double.parseDouble(Store.str(car, "price"));
	}

	/**
	 * Sort 0 newest first, 1 price up, 2 price down; a dealer's list (merchantid) sorts 3 by
	 * series and 4 by brand, other lists 3 by age (newest registration first) and 4 by mileage.
	 */
	static Comparator<JsonObject> order(int sort, boolean dealer) {
		switch (sort) {
		case 1:
			return Comparator.comparingDouble(CarApi::price);
		case 2:
			return Comparator.comparingDouble(CarApi::price).reversed();
		case 3:
			return dealer ? Comparator.comparing(car -> Store.str(car, "categoryname"))
					: Collections.reverseOrder(Comparator.comparing(car -> Store.str(car, "firsttime")));
		case 4:
			return dealer ? Comparator.comparing(car -> Store.str(car, "brandname"))
					: Comparator.comparingDouble(car -> Double.parseDouble(Store.str(car, "driverdistance")));
		default:
			return Collections.reverseOrder(Comparator.comparing(car -> Store.str(car, "createtime")));
		}
	}

	/**
	 * The cars, of one dealer when merchantid is given, with its on-sale and sold counts; a search
	 * keeps those matching every filter given.
	 */
	static Response carList(Call call) {
		String merchant = call.param("merchantid");
		List<JsonObject> cars = new ArrayList<JsonObject>();
		int sold = 0;
		for (JsonElement item : call.store.list("cars")) {
			JsonObject car = item.getAsJsonObject();
			if (("".equals(merchant) || merchant.equals(Store.str(car, "merchantid"))) && matches(call, car)) {
				cars.add(car);
				sold += "2".equals(Store.str(car, "status")) ? 1 : 0;
			}
		}
		cars.sort(order(call.intParam("sort", 0), !"".equals(merchant)));
		JsonObject body = Store.page(cars, call.intParam("start", 0), PAGE);
		body.addProperty("salecarsize", cars.size() - sold);
		body.addProperty("solecarsize", sold);
		return ApiServer.ok(body);
	}

	/** A dealer's details, as the market's dealer rows have them. */
	static Response merchantInfo(Call call) {
		JsonObject user = call.store.find("users", "uid", call.param("merchantid"));
		return user == null ? ApiServer.fail("该商家不存在") : ApiServer.ok(MarketApi.dealer(call, user));
	}

	/**
	 * Whether the car matches the search: the keyword in its name, the seller's approvetype, the
	 * codes (0 or none for any) and the ranges (price in 万, age in years, mileage in 万公里).
	 */
	static boolean matches(Call call, JsonObject car) {
		if (!Store.str(car, "carname").contains(call.param("searchkey"))) {
			return false;
		}
		String approve = call.param("approvetype");
		JsonObject seller = call.store.find("users", "uid", Store.str(car, "merchantid"));
		if (!"".equals(approve) && (seller == null || !approve.equals(Store.str(seller, "approvetype")))) {
			return false;
		}
		for (String field : CODES) {
			String code = call.param(field);
			if (!"".equals(code) && !"0".equals(code) && !code.equals(Store.str(car, field))) {
				return false;
			}
		}
		LocalDate first = LocalDate.parse(Store.str(car, "firsttime").substring(0, 7) + "-01");
		double age = ChronoUnit.MONTHS.between(first, LocalDate.now()) / 12.0;
		return within(call, "price", price(car)) && within(call, "carage", age)
				&& within(call, "mileage", Double.parseDouble(Store.str(car, "driverdistance")));
	}

	/** The value lies within the range's lowest and highest given (a bound not a number is none). */
	static boolean within(Call call, String range, double value) {
		try {
			if (value < Double.parseDouble(call.param(range + "lowest"))) {
				return false;
			}
		} catch (NumberFormatException e) {
		}
		try {
			return value <= Double.parseDouble(call.param(range + "highest"));
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/** The signed-in user's own car, or null. */
	static JsonObject ownCar(Call call) {
		JsonObject car = car(call);
		return car != null && Store.str(call.user(), "uid").equals(Store.str(car, "merchantid")) ? car : null;
	}

	static Response status(Call call) {
		JsonObject car = ownCar(call);
		if (car == null) {
			return ApiServer.fail("只能修改自己的车源");
		}
		car.addProperty("status", call.intParam("status", 2));
		return ApiServer.ok();
	}

	static Response delete(Call call) {
		JsonObject car = ownCar(call);
		if (car == null) {
			return ApiServer.fail("只能删除自己的车源");
		}
		call.store.list("cars").remove(car);
		return ApiServer.ok();
	}

	static Response page(JsonObject item, String title, String text) {
		if (item == null) {
			return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>");
		}
		return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
				+ Store.str(item, title) + "</title></head><body><h3>" + Store.str(item, title) + "</h3><p>" + Store.str(item, text) + "</p></body></html>");
	}
}
