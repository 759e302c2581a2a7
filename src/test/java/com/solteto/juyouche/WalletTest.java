package com.solteto.juyouche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteto.juyouche.activity.GiftExchangeWebActivity;
import com.solteto.juyouche.activity.QianbaoChongzhiActivity;
import com.solteto.juyouche.activity.QianbaoTixianActivity;
import com.solteto.juyouche.activity.QianbaoYueJiluActivity;
import com.solteto.juyouche.server.ApiServer;
import com.solteto.juyouche.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's screens, opened with the intents their callers build: all balance records,
 * recharge, withdraw, and a gift exchanged for gold coins.
 */
@RunWith(AppTestRunner.class)
public class WalletTest {

	private static final String[] LISTS = { "users", "records", "rechargeorders", "giftorders" };
	private final Map<String, JsonArray> kept = new HashMap<String, JsonArray>();

	@Before
	public void keepData() throws Exception {
		for (String name : LISTS) {
			kept.put(name, ApiServer.get().store.list(name).deepCopy());
		}
	}

	/** Balances, coins, records and orders changed by a test go back to the data file's. */
	@After
	public void restoreData() throws Exception {
		for (String name : LISTS) {
			JsonArray list = ApiServer.get().store.list(name);
			while (list.size() > 0) {
				list.remove(0);
			}
			list.addAll(kept.get(name));
		}
	}

	private static JsonObject user(String phone) throws Exception {
		return ApiServer.get().store.find("users", "phone", phone);
	}

	private static void toast(String text) throws Exception {
		TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void balanceRecordsArePagedNewestFirst() throws Exception {
		TestApp.login("13800000001", "123456");
		Activity records = TestApp.open(QianbaoYueJiluActivity.class, new Intent());
		ListView list = (ListView) records.findViewById(R.id.yuejilu_list);
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 10);
		assertEquals("2026-11-12 10:33:00", text(list.getAdapter().getView(0, null, list), R.id.dateView));
		list.setSelection(list.getCount() - 1);
		TestApp.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		((ListView.OnScrollListener) list).onScrollStateChanged(list, ListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestApp.waitFor(() -> list.getCount() - list.getFooterViewsCount() == 12);
		View oldest = list.getAdapter().getView(11, null, list);
		assertEquals("充值", text(oldest, R.id.contentView));
		assertEquals("+1000.00", text(oldest, R.id.amountView));
	}

	@Test
	public void rechargeOrdersStayUnpaidAndTheBalanceUnchanged() throws Exception {
		TestApp.login("13800000002", "123456");
		Activity recharge = TestApp.open(QianbaoChongzhiActivity.class, new Intent());
		assertEquals("充值账号:13800000002", text(recharge.getWindow().getDecorView(), R.id.txt_account));
		TestApp.type(recharge, R.id.et_recharge_amount, "100");
		TestApp.click(recharge, R.id.layout_pay2);
		TestApp.click(recharge, R.id.btn_recharge);
		toast("您已取消了本地订单的支付");
		assertFalse(recharge.isFinishing());

		// 支付宝的回答由 PayResult 读出
		int shown = ShadowToast.shownToastCount();
		TestApp.click(recharge, R.id.layout_pay0);
		TestApp.click(recharge, R.id.btn_recharge);
		TestApp.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
		List<JsonObject> orders = ApiServer.get().store.where("rechargeorders", "uid", "1002");
		assertEquals(2, orders.size());
		for (JsonObject order : orders) {
			assertEquals("100.00", Store.str(order, "sum"));
			assertEquals("false", Store.str(order, "paid"));
		}
		assertEquals("80.00", Store.str(user("13800000002"), "balance"));
	}

	private static void withdraw(Activity screen, String sum) {
		TestApp.type(screen, R.id.et_amount, sum);
		TestApp.type(screen, R.id.et_bank_master, "李先生");
		TestApp.type(screen, R.id.et_bank_number, "6222020000001234");
		TestApp.type(screen, R.id.et_bank_name, "招商银行");
		TestApp.click(screen, R.id.btn_withdraw);
	}

	@Test
	public void withdrawalWithinTheBalanceLowersItAndIsRecorded() throws Exception {
		TestApp.login("13800000002", "123456");
		Activity screen = TestApp.open(QianbaoTixianActivity.class, new Intent());
		assertEquals("当前账户余额为80.00元", ((EditText) screen.findViewById(R.id.et_amount)).getHint().toString());
		withdraw(screen, "100");
		assertEquals("申请提现金额大于您当前余额", ShadowToast.getTextOfLatestToast());

		withdraw(screen, "30");
		toast("提现申请成功");
		assertTrue(screen.isFinishing());
		assertEquals("50.00", Store.str(user("13800000002"), "balance"));
		List<JsonObject> records = ApiServer.get().store.where("records", "uid", "1002");
		JsonObject record = records.get(records.size() - 1);
		assertEquals("-30.00", Store.str(record, "sign") + Store.str(record, "sum"));
	}

	@Test
	public void withdrawalNeedsAnApprovedIdentity() throws Exception {
		TestApp.login("13800000001", "123456");
		Activity screen = TestApp.open(QianbaoTixianActivity.class, new Intent());
		withdraw(screen, "10");
		toast("请先通过实名认证");
		assertFalse(screen.isFinishing());
		assertEquals("500.00", Store.str(user("13800000001"), "balance"));
	}

	/** Opens a gift's page as the gift list does, then its exchange form. */
	private static Activity exchangeForm(String giftId) throws Exception {
		Intent intent = new Intent().putExtra("giftId", giftId).putExtra("vip", "VIP1");
		Activity page = TestApp.open(GiftExchangeWebActivity.class, intent);
		WebView web = (WebView) page.findViewById(R.id.gift_details_webview);
		TestApp.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("天然植物精油"));
		TestApp.click(page, R.id.gift_details_change_tv);
		return TestApp.next(page);
	}

	private static void exchange(Activity form) {
		TestApp.type(form, R.id.gift_details_phone_et, "13800000001");
		TestApp.type(form, R.id.gift_details_address_et, "北京市朝阳区花乡旧机动车市场");
		TestApp.click(form, R.id.change_btn);
	}

	@Test
	public void giftIsExchangedForGoldCoinsOnlyWhenThereAreEnough() throws Exception {
		TestApp.login("13800000001", "123456");
		Activity form = exchangeForm("2");
		assertEquals("汽车香薰", text(form.getWindow().getDecorView(), R.id.gift_details_name_tv));
		assertEquals("金币 : 100个", text(form.getWindow().getDecorView(), R.id.gift_details_price_tv));
		exchange(form);
		toast("兑换成功");
		assertTrue(form.isFinishing());
		assertEquals("20", Store.str(user("13800000001"), "goldnum"));
		assertEquals(1, ApiServer.get().store.where("giftorders", "giftid", "2").size());

		Activity again = exchangeForm("2");
		exchange(again);
		toast("金币不足");
		assertFalse(again.isFinishing());
		assertEquals("20", Store.str(user("13800000001"), "goldnum"));
	}
}
