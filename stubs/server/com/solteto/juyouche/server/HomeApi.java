package com.solteto.juyouche.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: the start image, the home screen's ads, recommended cars, prompt, version,
 * the province and city list, and the news centre's articles.
 */
class HomeApi {

	static void register(ApiServer server) {
		server.route("getstartimage.do", call -> ApiServer.ok(call.store.object("startimage").deepCopy()));
		server.route("getactivenotices.do", HomeApi::ads);
		server.route("groomcarlist.do", HomeApi::groomCars);
		server.route("getprompt.do", HomeApi::prompt);
		server.route("getlastversion.do", call -> ApiServer.ok(call.store.object("version").deepCopy()));
		server.route("getprovinceandcity.do", HomeApi::provinces);
		server.route("getpresslist.do", HomeApi::news);
	}

	static Response ads(Call call) {
		JsonObject body = call.store.object("home").deepCopy();
		body.add("list", call.store.list("ads").deepCopy());
		return ApiServer.ok(body);
	}

	/** The recommended cars in the sort asked for, a page from start. */
	static Response groomCars(Call call) {
		List<JsonObject> cars = new ArrayList<JsonObject>();
		for (JsonElement car : call.store.list("cars")) {
			if ("1".equals(Store.str(car.getAsJsonObject(), "groom"))) {
				cars.add(car.getAsJsonObject());
			}
		}
		cars.sort(CarApi.order(call.intParam("sort", 0), false));
		return ApiServer.ok(Store.page(cars, call.intParam("start", 0), CarApi.PAGE));
	}

	/** The number of cars put on sale today. */
	static Response prompt(Call call) {
		String day = LocalDate.now().toString();
		int today = 0;
		for (JsonElement car : call.store.list("cars")) {
			today += Store.str(car.getAsJsonObject(), "createtime").startsWith(day) ? 1 : 0;
		}
		JsonObject body = new JsonObject();
		body.addProperty("prompt", "今日新上架车源 " + today + " 辆");
		return ApiServer.ok(body);
	}

	static Response provinces(Call call) {
		JsonObject body = new JsonObject();
		body.add("list", call.store.list("provinces").deepCopy());
		return ApiServer.ok(body);
	}

	/** The news from start, ten a page. */
	static Response news(Call call) {
		List<JsonObject> news = new ArrayList<JsonObject>();
		for (JsonElement item : call.store.list("news")) {
			news.add(item.getAsJsonObject());
		}
		return ApiServer.ok(Store.page(news, call.intParam("start", 0), 10));
	}
}
