package com.solteto.juyouche.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: a dealer publishing a car (stored with every field the form sends, named
 * from the app's bundled car database and the data file's places, so that the car lists and the
 * car's details show it), changing the dealer's contact, and the offers the dealer submitted to
 * demands ("offers", stored by the demands' endpoints), newest first.
 */
class SellApi {

	static final int PAGE = 10;
	/** The form's fields kept as numbers, as the data file's cars have them. */
	static final String[] CODES = {"cartype", "brandid", "categoryid", "modelid", "color", "provinceid", "cityid", "countyid",
			"hastransferfee", "bigdestroy", "protect4s", "emissionstandard"};
	static final String[] TEXTS = {"leftbeforepic", "rightbackpic", "sidepic", "dashboardpic", "insidepic", "enginepic", "driverpic",
			"mileage", "firsttime", "price", "telephone", "yearcheckendtime", "compulsoryendtime", "bussinessendtime", "description"};
	/** Car types by code, as the app's car type picker lists them. */
	static final String[] CAR_TYPES = {"不限", "轿车", "SUV", "MPV", "跑车", "面包车", "皮卡"};
	/** The bundled database's names by table and code, read once from its SQL text. */
	static final Map<String, Map<String, String>> NAMES = new HashMap<String, Map<String, String>>();

	static void register(ApiServer server) {
		server.route("addusedcar.do", SellApi::addCar);
		server.route("changeinfo.do", SellApi::changeInfo);
		server.route("getmysubmitlist.do", SellApi::offers);
	}

	/** The name of a code in a table of the app's bundled database (tb_brand, tb_category, tb_model). */
	static synchronized String name(String table, String code) throws Exception {
		if (NAMES.isEmpty()) {
			String sql = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir", "."), "src/main/db/db_angailaixing_pwd.sql")),
					StandardCharsets.UTF_8);
			Matcher insert = Pattern.compile("INSERT INTO (\\w+)[^;]*;").matcher(sql);
			while (insert.find()) {
				Map<String, String> names = new HashMap<String, String>();
				Matcher row = Pattern.compile("\\((\\d+),'([^']*)'").matcher(insert.group());
				while (row.find()) {
					names.put(row.group(1), row.group(2));
				}
				NAMES.put(insert.group(1), names);
			}
		}
		String name = NAMES.get(table).get(code);
		return name == null ? "" : name;
	}

	/** The place's name under the parent (the data file's provinces, their citys and countys), or null. */
	static JsonObject place(JsonElement places, String code) {
		if (places != null) {
			for (JsonElement item : places.getAsJsonArray()) {
				if (code.equals(Store.str(item.getAsJsonObject(), "code"))) {
					return item.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** The signed-in dealer's new car, on sale, its first photo as the list's logo. */
	static Response addCar(Call call) throws Exception {
		JsonObject user = call.user();
		JsonObject car = new JsonObject();
		car.addProperty("carid", call.store.nextId("cars", "carid"));
		car.addProperty("merchantid", Store.str(user, "uid"));
		for (String field : CODES) {
			car.addProperty(field, call.intParam(field, 0));
		}
		for (String field : TEXTS) {
			if (!"".equals(call.param(field))) {
				car.addProperty(field, call.param(field));
			}
		}
		car.addProperty("combinationprice", Double.parseDouble(call.param("combinationprice")));
		car.addProperty("driverdistance", call.param("mileage"));
		for (String field : CarApi.PICS) {
			if (car.has(field) && !car.has("logo")) {
				car.addProperty("logo", Store.str(car, field));
			}
		}
		car.addProperty("brandname", name("tb_brand", call.param("brandid")));
		car.addProperty("categoryname", name("tb_category", call.param("categoryid")));
		car.addProperty("modelname", name("tb_model", call.param("modelid")));
		car.addProperty("carname", (Store.str(car, "brandname") + " " + Store.str(car, "categoryname") + " " + Store.str(car, "modelname")).trim());
		car.addProperty("cartypename", CAR_TYPES[Math.max(0, Math.min(CAR_TYPES.length - 1, call.intParam("cartype", 0)))]);
		JsonObject province = place(call.store.list("provinces"), call.param("provinceid"));
		JsonObject city = province == null ? null : place(province.get("citys"), call.param("cityid"));
		JsonObject county = city == null ? null : place(city.get("countys"), call.param("countyid"));
		car.addProperty("provincename", province == null ? "" : Store.str(province, "name"));
		car.addProperty("cityname", city == null ? "" : Store.str(city, "name"));
		car.addProperty("countyname", county == null ? "" : Store.str(county, "name"));
		car.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		car.addProperty("status", 1);
		call.store.list("cars").add(car);
		return ApiServer.ok();
	}

	/** The dealer's contact person and number. */
	static Response changeInfo(Call call) {
		JsonObject user = call.user();
		user.addProperty("contacts", call.param("contacts"));
		user.addProperty("contactnum", call.param("contactnum"));
		return ApiServer.ok();
	}

	/** The offers the signed-in dealer submitted to demands, newest first, ten a page. */
	static Response offers(Call call) {
		List<JsonObject> offers = call.store.where("offers", "uid", Store.str(call.user(), "uid"));
		offers.sort(Comparator.comparing((JsonObject offer) -> Store.str(offer, "createtime")).reversed());
		return ApiServer.ok(Store.page(offers, call.intParam("start", 0), PAGE));
	}
}
