package com.solteto.juyouche.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement: the wallet (balance, balance records, vouchers, its ads), recharge orders,
 * withdrawals, and gifts exchanged for gold coins.
 */
class WalletApi {

	static void register(ApiServer server) {
		server.route("mywallet.do", WalletApi::wallet);
		server.route("balancerecord.do", WalletApi::records);
		server.route("voucherlist.do", call -> all(call.store.where("vouchers", "uid", Store.str(call.user(), "uid"))));
		server.route("walletad.do", call -> all(items(call, "walletads")));
		server.route("recharge.do", WalletApi::recharge);
		server.route("withdrawcash.do", WalletApi::withdraw);
		server.route("giftlist.do", call -> ApiServer.ok(Store.page(items(call, "gifts"), call.intParam("start", 0), 10)));
		server.route("getgift.do", WalletApi::gift);
		server.route("buygift.do", WalletApi::buyGift);
		server.route("buy_gift.jsp", call -> CarApi.page(call.store.object("giftrule"), "title", "text"));
	}

	private static List<JsonObject> items(Call call, String name) {
		List<JsonObject> items = new ArrayList<JsonObject>();
		call.store.list(name).forEach(item -> items.add(item.getAsJsonObject()));
		return items;
	}

	private static Response all(List<JsonObject> items) {
		return ApiServer.ok(Store.page(items, 0, items.size()));
	}

	/** The user's balance records, newest first. */
	private static List<JsonObject> records(Call call, JsonObject user) {
		List<JsonObject> records = call.store.where("records", "uid", Store.str(user, "uid"));
		Collections.reverse(records);
		return records;
	}

	/** The balance and the five newest records. */
	static Response wallet(Call call) {
		JsonObject user = call.user();
		JsonObject body = Store.page(records(call, user), 0, 5);
		body.addProperty("balance", new BigDecimal(Store.str(user, "balance")));
		return ApiServer.ok(body);
	}

	/** All the balance records from start, ten a page. */
	static Response records(Call call) {
		return ApiServer.ok(Store.page(records(call, call.user()), call.intParam("start", 0), 10));
	}

	/** A positive amount of yuan, or null. */
	private static BigDecimal amount(String text) {
		try {
			BigDecimal sum = new BigDecimal(text.trim());
			return sum.signum() > 0 ? sum.setScale(2, RoundingMode.HALF_UP) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * An order for sum yuan paid through type 0 Alipay, 1 WeChat or 2 UnionPay; answers what the
	 * app starts that payment with. The order stays unpaid and the balance unchanged: only the
	 * payment service's own confirmation to the server would pay it, and the app sends none.
	 */
	static Response recharge(Call call) {
		JsonObject user = call.user();
		BigDecimal sum = amount(call.param("sum"));
		if (sum == null) {
			return ApiServer.fail("请输入正确的充值金额");
		}
		String id = call.store.nextId("rechargeorders", "id");
		String tradeNo = "CZ" + Store.str(user, "uid") + id;
		JsonObject order = new JsonObject();
		order.addProperty("id", id);
		order.addProperty("tradeno", tradeNo);
		order.addProperty("uid", Store.str(user, "uid"));
		order.addProperty("phone", call.param("phone"));
		order.addProperty("sum", sum.toPlainString());
		order.addProperty("type", call.intParam("type", 0));
		order.addProperty("paid", false);
		order.addProperty("createtime", now());
		call.store.list("rechargeorders").add(order);

		JsonObject body = new JsonObject();
		switch (call.intParam("type", 0)) {
		case 0:
			body.addProperty("info", "out_trade_no=\"" + tradeNo + "\"&subject=\"余额充值\"&total_fee=\"" + sum.toPlainString() + "\"");
			break;
		// WeChat Pay needs a prepayid issued by WeChat, an appid registered with it, and a sign
		// computed over these fields with the merchant's key (MD5 or HMAC-SHA256). Here the
		// prepayid is the trade number, the appid is fixed and the sign is the hex hash code of
		// the trade number, so the WeChat SDK cannot complete this payment.
		case 1:
			body.addProperty("appid", "wxjuyouche");
			body.addProperty("partnerid", "juyouche");
			body.addProperty("prepayid", tradeNo);
			body.addProperty("package", "Sign=WXPay");
			body.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
			body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			body.addProperty("sign", Integer.toHexString(tradeNo.hashCode()));
			break;
		default:
			body.addProperty("tradeNo", tradeNo);
			break;
		}
		return ApiServer.ok(body);
	}

	/**
	 * sum yuan to the bank card of name at bank: needs an approved identity (approvetype 2) and
	 * enough balance; lowers the balance and adds a record.
	 */
	static Response withdraw(Call call) {
		JsonObject user = call.user();
		if (!"2".equals(Store.str(user, "approvetype"))) {
			return ApiServer.fail("请先通过实名认证");
		}
		BigDecimal sum = amount(call.param("sum"));
		if (sum == null) {
			return ApiServer.fail("请输入正确的提现金额");
		}
		BigDecimal balance = new BigDecimal(Store.str(user, "balance"));
		if (sum.compareTo(balance) > 0) {
			return ApiServer.fail("余额不足");
		}
		user.addProperty("balance", balance.subtract(sum).toPlainString());
		JsonObject record = new JsonObject();
		record.addProperty("uid", Store.str(user, "uid"));
		record.addProperty("content", "提现至" + call.param("bank") + "（" + call.param("name") + " " + call.param("bankcard") + "）");
		record.addProperty("sum", sum.toPlainString());
		record.addProperty("sign", "-");
		record.addProperty("createtime", now());
		call.store.list("records").add(record);
		return ApiServer.ok();
	}

	/** One gift with its page (content). */
	static Response gift(Call call) {
		JsonObject gift = call.store.find("gifts", "id", call.param("id"));
		return gift == null ? ApiServer.fail("礼品不存在") : ApiServer.ok(gift.deepCopy());
	}

	/** Exchanges the gift id for its price in gold coins, sent to phone and address. */
	static Response buyGift(Call call) {
		JsonObject user = call.user();
		JsonObject gift = call.store.find("gifts", "id", call.param("id"));
		if (gift == null) {
			return ApiServer.fail("礼品不存在");
		}
		int coins = Integer.parseInt(Store.str(user, "goldnum"));
		int price = Integer.parseInt(Store.str(gift, "price"));
		if (coins < price) {
			return ApiServer.fail("金币不足");
		}
		user.addProperty("goldnum", String.valueOf(coins - price));
		JsonObject order = new JsonObject();
		order.addProperty("id", call.store.nextId("giftorders", "id"));
		order.addProperty("uid", Store.str(user, "uid"));
		order.addProperty("giftid", Store.str(gift, "id"));
		order.addProperty("goldnum", price);
		order.addProperty("phone", call.param("phone"));
		order.addProperty("address", call.param("address"));
		order.addProperty("createtime", now());
		call.store.list("giftorders").add(order);
		return ApiServer.ok();
	}
}
