package com.solteto.juyouche.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement for the vehicle history reports (车鉴定): report orders per user for a VIN,
 * paying them with the wallet balance or gold coins (which makes the report from the data file's
 * records for that VIN) or through an SDK (which leaves the order unpaid), the user's reports with
 * their state, a report's page, and the supported brands.
 */
class CheJianDingApi {

	static void register(ApiServer server) {
		server.route("createcjdorder.do", CheJianDingApi::createOrder);
		server.route("paycjdorder.do", CheJianDingApi::pay);
		server.route("getcjdreports.do", CheJianDingApi::reports);
		server.route("getcjdbrands.do", CheJianDingApi::brands);
		server.route("mob_publicReport", CheJianDingApi::report);
	}

	/** The user's unpaid order for the VIN, or a new one at the data file's price. */
	static Response createOrder(Call call) {
		JsonObject user = call.user();
		String vin = call.param("vin").trim().toUpperCase();
		if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
			return ApiServer.fail("请输入正确的17位VIN码");
		}
		JsonObject order = null;
		for (JsonObject item : call.store.where("cjdorders", "uid", Store.str(user, "uid"))) {
			if (vin.equals(Store.str(item, "vin")) && !item.get("paid").getAsBoolean()) {
				order = item;
			}
		}
		if (order == null) {
			order = call.store.object("cjdprice").deepCopy();
			String id = call.store.nextId("cjdorders", "id");
			order.addProperty("id", id);
			order.addProperty("cjdorderno", "CJD" + (100000 + Integer.parseInt(id)));
			order.addProperty("uid", Store.str(user, "uid"));
			order.addProperty("vin", vin);
			order.addProperty("paid", false);
			call.store.list("cjdorders").add(order);
		}
		order.addProperty("plateno", call.param("plateno"));
		JsonObject body = new JsonObject();
		body.addProperty("orderid", Store.str(order, "cjdorderno"));
		body.addProperty("money", Store.str(order, "money"));
		body.addProperty("jinbi", Store.str(order, "jinbi"));
		return ApiServer.ok(body);
	}

	/** type 1 balance, 5 gold coins: deducted and the report made; 2 WeChat, 3 Alipay, 4 UnionPay: left unpaid. */
	static Response pay(Call call) {
		JsonObject user = call.user();
		JsonObject order = call.store.find("cjdorders", "cjdorderno", call.param("orderid"));
		if (order == null || !Store.str(user, "uid").equals(Store.str(order, "uid"))) {
			return ApiServer.fail("订单不存在");
		}
		if (order.get("paid").getAsBoolean()) {
			return ApiServer.fail("订单已支付");
		}
		String orderNo = Store.str(order, "cjdorderno");
		JsonObject body = new JsonObject();
		switch (call.param("type")) {
		case "1":
			double balance = Double.parseDouble(Store.str(user, "balance"));
			double money = Double.parseDouble(Store.str(order, "money"));
			if (balance < money) {
				return ApiServer.fail("余额不足");
			}
			user.addProperty("balance", String.format("%.2f", balance - money));
			return makeReport(call, order);
		case "5":
			int coins = Integer.parseInt(Store.str(user, "goldnum"));
			int price = Integer.parseInt(Store.str(order, "jinbi"));
			if (coins < price) {
				return ApiServer.fail("金币不足");
			}
			user.addProperty("goldnum", String.valueOf(coins - price));
			return makeReport(call, order);
		case "2":
			body.addProperty("appid", "wxjuyouche");
			body.addProperty("partnerid", "1000000001");
			body.addProperty("prepayid", "wx" + orderNo);
			body.addProperty("package", "Sign=WXPay");
			body.addProperty("noncestr", orderNo);
			body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			body.addProperty("sign", Integer.toHexString(orderNo.hashCode()));
			return ApiServer.ok(body);
		case "3":
			body.addProperty("info", "out_trade_no=\"" + orderNo + "\"&subject=\"车鉴定报告\"&total_fee=\"" + Store.str(order, "money") + "\"");
			return ApiServer.ok(body);
		case "4":
			body.addProperty("tradeNo", orderNo);
			return ApiServer.ok(body);
		default:
			return ApiServer.fail("请选择支付方式");
		}
	}

	/** Paid: the report is ready (4) when the data file has records for the VIN, else it failed (5). */
	static Response makeReport(Call call, JsonObject order) {
		order.addProperty("paid", true);
		order.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		order.addProperty("status", call.store.find("cjdvins", "vin", Store.str(order, "vin")) != null ? "4" : "5");
		return ApiServer.ok();
	}

	/** The user's paid orders, newest first, ten a page from start. */
	static Response reports(Call call) {
		List<JsonObject> paid = new ArrayList<JsonObject>();
		for (JsonObject order : call.store.where("cjdorders", "uid", Store.str(call.user(), "uid"))) {
			if (order.get("paid").getAsBoolean()) {
				paid.add(order);
			}
		}
		Collections.reverse(paid);
		return ApiServer.ok(Store.page(paid, call.intParam("start", 0), 10));
	}

	static Response brands(Call call) {
		JsonObject info = new JsonObject();
		info.add("brands", call.store.list("cjdbrands").deepCopy());
		JsonObject body = new JsonObject();
		body.add("info", info);
		return ApiServer.ok(body);
	}

	/** The page of a ready report (oid = order number, uid = its owner) from the VIN's records. */
	static Response report(Call call) {
		JsonObject order = call.store.find("cjdorders", "cjdorderno", call.param("oid"));
		if (order == null || !call.param("uid").equals(Store.str(order, "uid")) || !"4".equals(Store.str(order, "status"))) {
			return CarApi.page(null, "", "");
		}
		JsonObject car = call.store.find("cjdvins", "vin", Store.str(order, "vin"));
		StringBuilder rows = new StringBuilder("VIN：" + Store.str(car, "vin") + "<br>车型：" + Store.str(car, "model")
				+ "<table><tr><th>日期</th><th>里程(公里)</th><th>记录</th></tr>");
		for (JsonElement record : car.getAsJsonArray("records")) {
			JsonObject item = record.getAsJsonObject();
			rows.append("<tr><td>").append(Store.str(item, "date")).append("</td><td>").append(Store.str(item, "mileage"))
					.append("</td><td>").append(Store.str(item, "content")).append("</td></tr>");
		}
		JsonObject page = new JsonObject();
		page.addProperty("title", "车辆历史报告");
		page.addProperty("content", rows.append("</table>").toString());
		return CarApi.page(page, "title", "content");
	}
}
